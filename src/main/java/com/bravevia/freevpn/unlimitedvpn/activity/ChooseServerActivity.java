/*
 * Lists the countries the VPN backend offers and returns the one the user taps. loadServers asks
 * the SDK backend for countries and fills the adapter, with a progress bar shown meanwhile;
 * pull-to-refresh reloads the same way. A tap goes from the adapter through dispatchServerSelected
 * to serverListener. saveCountryAndFinish then stores the code in Prefs and returns it with
 * RESULT_OK under the "My_Country_data" extra before closing.
 */
package com.bravevia.freevpn.unlimitedvpn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import adapters.ServerAdapter;
import callbacks.Callback;
import databinding.ChooseServerBinding;
import model.Server;
import response.ServerList;
import utils.Prefs;

public class ChooseServerActivity extends AppCompatActivity {

    ChooseServerBinding binding;
    private ServerSelectListener serverListener;
    private ServerAdapter adapter;
    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back and sets no result, so the caller receives RESULT_CANCELED.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Assigned before the adapter is built, so a tap never finds the listener null.
        serverListener = serverVO -> saveCountryAndFinish(serverVO);
        binding.serverList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ServerAdapter(this::dispatchServerSelected, this);
        binding.serverList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this::refreshServers);
        loadServers();
    }

    private void showList() {
        binding.progressBar.setVisibility(View.GONE);
        binding.serverList.setVisibility(View.VISIBLE);
    }

    /**
     * The code is written to Prefs as well as returned, because MainActivity's onStart reads the
     * same COUNTRY_KEY entry to restore the choice on later starts.
     */
    private void saveCountryAndFinish(Server countryData) {
        System.out.println("mycountrydatais " + countryData.getCountryCode());
        Map<String, String> temp = new HashMap<>();
        temp.put(Prefs.COUNTRY_KEY, countryData.getCountryCode());
        Prefs prefs = new Prefs(this);
        prefs.saveMap(temp);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("My_Country_data", countryData.getCountryCode());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void dispatchServerSelected(Server server) {
        serverListener.onServerSelected(server);
    }

    private void refreshServers() {
        loadServers();
        Toast.makeText(this, "Refreshed",Toast.LENGTH_SHORT).show();
        // The refresh spinner stops after a fixed 2000 ms, whether or not the reload has finished
        // by then.
        new Handler().postDelayed(() -> ChooseServerActivity.this.stopRefreshing(), 2000);
    }
    private void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * On error the list is shown again with whatever the adapter already held; nothing is cleared
     * or reported to the user.
     */
    private void loadServers() {
        showLoading();
        UnifiedSDK.getInstance().getBackend()
                .countries(new Callback<ServerList>() {
                    @Override
                    public void onSuccess(ServerList servers) {
                        showList();
                        adapter.setServers(servers.getServers());
                        adapter.refresh();
                    }

                    @Override
                    public void onError(VpnException e) {
                        showList();
                    }
                });
    }

    private void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the progress bar
        // is showing.
        binding.serverList.setVisibility(View.INVISIBLE);
    }

    public interface ServerSelectListener {
        void onServerSelected(Server server);
    }
}
