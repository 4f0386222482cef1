/*
 * Custom view that lets the user attach up to five files to a request and uploads each file as
 * soon as it is listed. Files live in the adapter's list as FileId entries; an id of 0 means the
 * file is not yet uploaded, and binding such a row starts an UploadTask, which stores the server
 * id on success or drops the file on failure. Running uploads are kept in uploadTasks, keyed by
 * the row's progress bar. Each upload start, upload end and row removal calls
 * DownloadListener.onStateChanged, so the owner can check hasActiveDownloads. On phone layouts,
 * addFile and removed grow or shrink the list height by one row while fewer than five rows are
 * shown.
 */
package com.dratavo.l2f;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavo.common_uses.MultipartUtility;
import com.dratavo.common_uses.Utils;
import com.dratavo.editor.data.ServerQueries;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.network.NetworkUtills;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRequestFileView extends LinearLayout implements FileAction {

    private TextView title;
    public RecyclerView recView;
    private FileListAdapter adapter;
    private DownloadListener downloadListener;

    /**
     * Keys are the progress bars of the rows that started the uploads; the weak keys let an entry
     * go once its view is collected.
     */
    private WeakHashMap<View, AsyncTask> uploadTasks = new WeakHashMap<>();

    public AddRequestFileView(Context context) {
        super(context);
        init();
    }

    public AddRequestFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddRequestFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.add_request_files, this);
        title = view.findViewById(R.id.title);
        recView = view.findViewById(R.id.list);
        adapter = new FileListAdapter(new ArrayList<FileId>(), this);
        RecyclerView.LayoutManager layoutManager;
        if (getResources().getBoolean(R.bool.large_screen)) {
            final DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Grid columns on large screens are the screen width divided by one item's size,
            // truncated; e.g. 1200 px / 280 px gives 4 columns.
            int spanCount = (int) (metrics.widthPixels / getResources().getDimension(R.dimen.upload_item_size));
            layoutManager = new GridLayoutManager(getContext(), spanCount);
        } else {
            // Other screens show one file per row.
            layoutManager = new LinearLayoutManager(getContext());
        }
        recView.setLayoutManager(layoutManager);
        recView.setAdapter(adapter);
    }

    /**
     * The given list becomes the adapter's list itself, so later adds and removals also change the
     * caller's list.
     */
    public void setFiles(ArrayList<FileId> files) {
        adapter.files = files;
        adapter.notifyDataSetChanged();
    }

    public void addFile(File file) {
        // The phone list is sized by hand, one row taller per file while the trailing empty row
        // still moves down. E.g. with 3 files the count is 4 (3 files plus the empty row), so the
        // list grows; with 4 files the count is 5, and the fifth file takes the empty row's place,
        // so the height stays.
        if (!Utils.isLargeScreen(getContext()) && adapter.getItemCount() < FileListAdapter.MAX_FILES) {
            int height = (int) getResources().getDimension(R.dimen.requested_data_item_height) + (int) getResources().getDimension(R.dimen.requested_data_item_margin);
            // Measures the current content so that the new height starts from its full size.
            recView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            recView.getLayoutParams().height = recView.getMeasuredHeight() + height;
            recView.invalidate();
        }
        adapter.files.add(new FileId(file, 0L));
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty list is reported as null, not as an empty list.
     */
    public ArrayList<FileId> getFiles() {
        if (adapter == null || adapter.files == null || adapter.files.isEmpty()) {
            return null;
        }
        return adapter.files;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * True while any upload runs; entries leave the map in onPostExecute, which also runs on
     * cancel.
     */
    public boolean hasActiveDownloads() {
        return !uploadTasks.isEmpty();
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void removed() {
        // Reverses addFile by the same row height, taken from the last measured height, and is
        // checked after the row has left the list. E.g. going from 5 files to 4 keeps 5 rows (4
        // files plus the empty row), so the count of 5 skips the shrink.
        if (!Utils.isLargeScreen(getContext()) && adapter.getItemCount() < FileListAdapter.MAX_FILES) {
            int height = (int) getResources().getDimension(R.dimen.requested_data_item_height) + (int) getResources().getDimension(R.dimen.requested_data_item_margin);
            recView.getLayoutParams().height = recView.getMeasuredHeight() - height;
            recView.invalidate();
        }
    }

    /**
     * Shows the files, then one empty row whose click shows the activity's bottom panel; that row
     * is dropped once MAX_FILES files are listed.
     */
    private class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.MyViewHolder> {

        private static final int BASIC = 0;
        private static final int EMPTY = 1;

        public static final int MAX_FILES = 5;

        public ArrayList<FileId> files;
        private FileAction fileAction;

        class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView icon;
            public ImageView remove;
            public ProgressBar progress;
            public View progressLayout;


            public MyViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.name);
                icon = view.findViewById(R.id.icon);
                remove = view.findViewById(R.id.remove);
                progress = view.findViewById(R.id.progress);
                progressLayout = view.findViewById(R.id.progress_layout);
            }

        }


        public FileListAdapter(ArrayList<FileId> fileList, FileAction fileAction) {
            this.files = fileList;
            this.fileAction = fileAction;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            if (viewType == BASIC) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_upload_file, parent, false);
            } else if (viewType == EMPTY) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_upload_file_empty, parent, false);
            }

            return new MyViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            // The one position past the last file is the empty row; getItemCount only offers it
            // while fewer than MAX_FILES files exist.
            if (position == files.size()) return EMPTY;
            return BASIC;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            if (getItemViewType(position) == BASIC) {
                if (holder.title != null) holder.title.setText(files.get(position).file.getName());
                holder.remove.setOnClickListener(v -> {
                    // An uploaded file is deleted on the server first. It leaves the list only on
                    // success; on failure the error is logged and the row stays.
                    // The row's file is kept, as other rows may move before the server answers.
                    final FileId fileId = files.get(position);
                    // A positive id marks a file the server already holds; 0 means that no upload
                    // has finished for it yet.
                    if(fileId.id > 0) {
                        DataManager.getInstance(getContext()).getApiHelper().deleteAttachment(
                                FormFillerPreferenceHelper.getInstance().getEditorProjectId(),
                                fileId.id)
                                .subscribe(() -> {
                                    downloadListener.onStateChanged();
                                    files.remove(fileId);
                                    notifyDataSetChanged();
                                    fileAction.removed();
                                }, throwable -> {
                                    FormFillerApplication.logThrowable(getClass().getSimpleName(), throwable);
                                });
                    } else {
                        downloadListener.onStateChanged();
                        // A file still uploading has its task cancelled, which ends through
                        // onCancelled and removes the task from uploadTasks.
                        final AsyncTask task = uploadTasks.get(holder.progress);
                        if (task != null) { task.cancel(true); }
                        files.remove(position);
                        notifyDataSetChanged();
                        fileAction.removed();
                    }
                });
                if (getResources().getBoolean(R.bool.large_screen)) {
                    // Large screens show a thumbnail that is decoded off the main thread.
                    new LoadIcon(holder.icon).execute(files.get(position).file);
                }
                boolean uploading = false;
                // Files are matched by reference, so only a task started for this same FileId
                // counts as running.
                for (AsyncTask running : uploadTasks.values()) {
                    uploading |= ((UploadTask) running).file == files.get(position);
                }
                if(files.get(position).id == 0 && !uploading) {
                    // A file whose upload runs is not sent again when its row is rebound. The
                    // view's tag is sent as documentId with the upload.
                    final UploadTask task = new UploadTask(holder.progressLayout, holder.progress, files.get(position));
                    task.execute((String) AddRequestFileView.this.getTag());
                    // Keyed by the progress bar, so that removing the row can find and cancel its
                    // task.
                    uploadTasks.put(holder.progress, task);
                    downloadListener.onStateChanged();
                } else if(files.get(position).id > 0) {
                    // if progressLayout is null, we probably in pad layout mode
                    if(holder.progressLayout != null) holder.progressLayout.setVisibility(GONE);
                    else if(holder.progress != null) holder.progress.setVisibility(GONE);
                }

            } else if (getItemViewType(position) == EMPTY) {
                // Records this view's tag as the active one on the hosting RequestedDataActivity
                // before showing its bottom panel; the view's context must be that activity.
                holder.itemView.setOnClickListener(v -> {
                    ((RequestedDataActivity) getContext()).setActiveViewTag((String) AddRequestFileView.this.getTag());
                    ((RequestedDataActivity) getContext()).showBottomPanel();
                });
            }
        }

        @Override
        public int getItemCount() {
            // At MAX_FILES files the empty row is dropped; e.g. 2 files give 3 rows, and 5 files
            // give 5 rows.
            if (files.size() == MAX_FILES) return files.size();
            else return files.size() + 1;
        }

        @Override
        public long getItemId(int position) {
            // Ids follow positions, so a row's id changes when earlier rows are removed.
            return position;
        }

    }

    /**
     * Sends one file with MultipartUtility and shows its progress, then, on the main thread,
     * stores the server id or drops the file.
     */
    private class UploadTask extends AsyncTask<String, Integer, String> {

        private ProgressBar progressBar;
        private View progressLayout;
        private FileId file;

        public UploadTask(View progressLayout, ProgressBar progressBar, FileId file) {
            this.file = file;
            this.progressBar = progressBar;
            this.progressLayout = progressLayout;
        }

        @Override
        protected void onPreExecute() {
            if (progressLayout != null) progressLayout.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            // A cancelled task skips parsing, so its file keeps id 0.
            if(!isCancelled()) {
                try {
                    // A failed request returns an empty string, which fails to parse here.
                    JSONObject jsonObject = new JSONObject(result);
                    file.id = jsonObject.getLong("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The file then leaves the list, so that getFiles holds uploaded files only,
                    // and the user is told.
                    adapter.files.remove(file);
                    adapter.notifyDataSetChanged();
                    removed();
                    Toast.makeText(getContext(), R.string.fatal_error, Toast.LENGTH_LONG).show();
                }
            }
            if (progressLayout != null) progressLayout.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // The map entry is removed before the listener is told, so hasActiveDownloads already
            // reflects that this upload ended.
            uploadTasks.remove(progressBar);
            downloadListener.onStateChanged();
        }

        @Override
        protected void onCancelled(String result) {
            // A cancelled upload ends as a finished one does, but keeps no id.
            onPostExecute(result);
        }

        @Override
        protected String doInBackground(String... params) {

            StringBuilder answer = new StringBuilder();

            try {
                String charset = "UTF-8";
                // The target URL depends on the editor project id stored in preferences.
                String requestURL = ServerQueries.getl2fSaveAttachmentQuery(FormFillerPreferenceHelper.getInstance().getEditorProjectId());

                // Supplies the app's request headers for the connection that MultipartUtility
                // opens.
                MultipartUtility.RequestHeadersUpdater headersUpdater =
                        connection -> NetworkUtills.addRequestHeaders(getContext(), connection);

                MultipartUtility multipart =
                        new MultipartUtility(requestURL, charset, headersUpdater);

                multipart.addFormField("response", "true");
                multipart.addFormField("type", "standart");
                // params[0] is the view's tag, passed in from onBindViewHolder.
                multipart.addFormField("documentId", params[0]);

                multipart.setProgressListener(new MultipartUtility.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Forwards upload progress to onProgressUpdate on the main thread.
                        publishProgress(progress);
                    }
                });

                multipart.addFilePart("upload_file", file.file, this);

                answer.append(multipart.finish());

                Log.e("Result", answer.toString());

            } catch (Exception exc) {
                exc.printStackTrace();
            }

            return answer.toString();
        }

        @Override
        protected void onProgressUpdate(Integer... p) {
            progressBar.setProgress(p[0]);
        }
    }

    private class LoadIcon extends AsyncTask<File, Void, Bitmap> {

        ImageView imageView;

        public LoadIcon(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(File... params) {
            // Decodes the whole image; decodeFile gives null for a file it cannot decode, which
            // clears the icon.
            return BitmapFactory.decodeFile(params[0].getAbsolutePath());
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }

    }

    /**
     * Told when an upload starts or ends and when a row is removed, so the owner can query
     * hasActiveDownloads.
     */
    public interface DownloadListener {
        void onStateChanged();
    }

}
