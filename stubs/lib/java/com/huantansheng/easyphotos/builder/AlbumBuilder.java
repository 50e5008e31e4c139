/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves.
 * start(callback) opens a dialog listing the device's images (MediaStore, newest first) with
 * their name and size. With a count of 1 a tap picks the image; with more, taps mark images and
 * the confirm button returns them. GIFs are left out unless setGif(true). Closing the dialog
 * without a pick, or having no readable images, calls the callback's onCancel.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {

    private final Activity activity;
    private final ImageEngine imageEngine;
    private int count = 1;
    private boolean gif;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** How many images may be picked. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    /** Whether GIF images are offered. */
    public AlbumBuilder setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public void start(SelectCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Photo> photos = queryImages();
            main.post(() -> {
                if (activity.isFinishing()) {
                    return;
                }
                if (photos.isEmpty()) {
                    android.widget.Toast.makeText(activity, "没有可选的图片", android.widget.Toast.LENGTH_SHORT).show();
                    callback.onCancel();
                    return;
                }
                new PickDialog(photos, callback).show();
            });
        }, "EasyPhotos-query").start();
    }

    private List<Photo> queryImages() {
        List<Photo> photos = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE};
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // This stub asks for no storage permission, unlike EasyPhotos, whose picker screen
        // requests it. Without the permission, the query may find nothing or throw, and the picker
        // then cancels.
        try (Cursor c = activity.getContentResolver().query(base, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String type = c.getString(4);
                long size = c.getLong(3);
                if (size <= 0 || (!gif && "image/gif".equalsIgnoreCase(type))) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(base, c.getLong(0));
                photos.add(new Photo(c.getString(1), uri, c.getString(2), size, type));
            }
        } catch (RuntimeException e) {
            // No permission to read images, or no media provider: nothing to offer.
        }
        return photos;
    }

    private final class PickDialog extends Dialog {
        private final List<Photo> photos;
        private final SelectCallback callback;
        private final ArrayList<Photo> selected = new ArrayList<>();
        private final TextView confirm;
        private boolean done;

        PickDialog(List<Photo> photos, SelectCallback callback) {
            super(activity);
            this.photos = photos;
            this.callback = callback;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = dp(12);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            confirm = new TextView(activity);
            confirm.setPadding(pad, pad, pad, pad);
            confirm.setGravity(Gravity.END);
            confirm.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            confirm.setOnClickListener(v -> {
                if (!selected.isEmpty()) {
                    finish();
                }
            });
            root.addView(confirm);

            ListView list = new ListView(activity);
            PhotoAdapter adapter = new PhotoAdapter();
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                Photo photo = photos.get(position);
                if (count == 1) {
                    selected.add(photo);
                    finish();
                    return;
                }
                if (!selected.remove(photo) && selected.size() < count) {
                    selected.add(photo);
                }
                updateConfirm();
                adapter.notifyDataSetChanged();
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
            Window window = getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            setOnDismissListener(d -> {
                if (!done) {
                    callback.onCancel();
                }
            });
            updateConfirm();
        }

        private void updateConfirm() {
            confirm.setText("完成(" + selected.size() + "/" + count + ")");
        }

        private void finish() {
            done = true;
            dismiss();
            callback.onResult(new ArrayList<>(selected), false);
        }

        private int dp(int value) {
            return (int) (value * activity.getResources().getDisplayMetrics().density);
        }

        private final class PhotoAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(dp(8), dp(4), dp(8), dp(4));
                    ImageView thumb = new ImageView(activity);
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                    TextView text = new TextView(activity);
                    text.setPadding(dp(12), 0, 0, 0);
                    row.addView(text);
                }
                Photo photo = photos.get(position);
                ImageView thumb = (ImageView) row.getChildAt(0);
                if (imageEngine != null) {
                    imageEngine.loadPhoto(activity, photo.uri, thumb);
                }
                TextView text = (TextView) row.getChildAt(1);
                text.setText(photo.name + "\n" + (photo.size / 1024) + " KB");
                row.setBackgroundColor(selected.contains(photo) ? 0x3300A0FF : Color.TRANSPARENT);
                return row;
            }
        }
    }
}
