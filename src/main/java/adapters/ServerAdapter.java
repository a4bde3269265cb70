/*
 * Shows servers as RecyclerView rows of a flag and a country name, and reports the tapped row's
 * Server to the listener given at construction. The list comes in through setServers and appears
 * only after refresh calls notifyDataSetChanged. Each bind works out both the name and the flag
 * from the server's country code.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravevia.freevpn.unlimitedvpn.R;
import com.bravevia.freevpn.unlimitedvpn.activity.ChooseServerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Server;

/**
 * The server list: a row a country, with its flag and name; the empty code is the best server.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    private final ChooseServerActivity.ServerSelectListener listener;
    private final Context context;
    /**
     * Starts empty, so no rows show until setServers and refresh have both been called.
     */
    private List<Server> servers = new ArrayList<>();

    public ServerAdapter(ChooseServerActivity.ServerSelectListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself and notifies nothing, so refresh must follow this call, or
     * any later change to that list, before the rows match.
     */
    public void setServers(List<Server> servers) {
        this.servers = servers;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.server_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Server server = servers.get(position);
        // Lowercased because drawable resource names are lowercase: a code "DE" looks up the
        // drawable "de".
        String code = server.getCountryCode().toLowerCase();
        if (code.isEmpty()) {
            holder.name.setText("Best Server");
            holder.flag.setImageResource(R.drawable.earth);
        } else {
            // A Locale with an empty language and the code as its region names the country in the
            // device language, so "de" gives "Germany" in English.
            holder.name.setText(new Locale("", code).getDisplayCountry());
            holder.flag.setImageResource(context.getResources().getIdentifier("drawable/" + code, "drawable", context.getPackageName()));
        }
        // The listener gets the Server bound at this position, captured again on every bind.
        holder.itemView.setOnClickListener(v -> listener.onServerSelected(server));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.iv_flag);
            name = itemView.findViewById(R.id.tv_country);
        }
    }
}
