/*
 * Shows a Drive folder's items in a list and forwards taps to the hosting activity: back, logout,
 * folder and file taps each call a method on it. The items arrive from outside through showItems,
 * which replaces the whole list. The host must be a RequestedDataActivity, as the cast in host()
 * requires.
 */
package com.dratavo.l2f;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavo.common_uses.utils.cloud_items.AdapterItem;
import com.dratavo.common_uses.utils.cloud_items.CloudItem;
import com.dratavo.l2f.databinding.FormFillerGoogleDriveFragmentBinding;
import com.dratavo.l2f.databinding.GoogleDriveItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a Google Drive folder inside RequestedDataActivity, which routes the clicks to its Drive
 * presenter. Folder names end with "/".
 */
public class GoogleDriveFileExplorerFragment extends Fragment {

    private final ItemsAdapter adapter = new ItemsAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormFillerGoogleDriveFragmentBinding binding = FormFillerGoogleDriveFragmentBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.back.setOnClickListener(v -> host().onBackButtonClicked());
        binding.btnLogout.setOnClickListener(v -> host().onLogoutClicked());
        return binding.getRoot();
    }

    public void showItems(List<AdapterItem> items) {
        // The list is taken as given, not copied, and notifyDataSetChanged redraws every row.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * The host is looked up on each tap rather than stored, so a recreated activity is the one
     * called; requireActivity throws if the fragment is detached.
     */
    private RequestedDataActivity host() {
        return (RequestedDataActivity) requireActivity();
    }

    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AdapterItem> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(
                    GoogleDriveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every item is cast to CloudItem, so showItems must receive only CloudItems.
            CloudItem item = (CloudItem) items.get(position);
            GoogleDriveItemBinding binding = GoogleDriveItemBinding.bind(holder.itemView);
            // A folder titled "Scans" shows as "Scans/", while a file keeps its title unchanged.
            binding.getRoot().setText(item.folder ? item.getTitle() + "/" : item.getTitle());
            // The listener is set again on each bind, because a recycled row may now show another
            // item.
            binding.getRoot().setOnClickListener(v -> {
                if (item.folder) {
                    host().onFolderClick(item);
                } else {
                    host().onFileClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
