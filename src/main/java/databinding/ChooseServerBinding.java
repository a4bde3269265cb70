/*
 * Holds the server-list screen's views, each found once by id on the inflated root. An activity
 * can then reach the toolbar, list, swipe layout and progress bar as fields, and use getRoot as
 * its content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravevia.freevpn.unlimitedvpn.R;

/**
 * Binding of choose_server, as a view-binding build generates it.
 */
public final class ChooseServerBinding {
  private final View rootView;
  public final Toolbar toolbar;
  public final RecyclerView serverList;
  public final SwipeRefreshLayout refreshLayout;
  public final ProgressBar progressBar;

  /**
   * findViewById returns null for an id missing from the layout, and that null is stored in the
   * field.
   */
  private ChooseServerBinding(View rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    serverList = rootView.findViewById(R.id.server_list);
    refreshLayout = rootView.findViewById(R.id.refresh_layout);
    progressBar = rootView.findViewById(R.id.progress_bar);
  }

  public static ChooseServerBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the root has no parent until the caller adds
    // it.
    return new ChooseServerBinding(inflater.inflate(R.layout.choose_server, null, false));
  }

  public View getRoot() {
    return rootView;
  }
}
