/*
 * Pages through image URIs full screen in a ViewPager, with an optional number indicator, per-page
 * title text and a save button. The static factory methods put the URI list, start page,
 * thumbnails and save flag into the intent, and onParseIntent copies those extras into fields that
 * onCreate uses to build the views and the pager adapter. A tap on any page closes the activity
 * with a fade-out. Saving runs in the background: it copies the image from the image cache when it
 * can, and otherwise downloads it into a new photo file.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.Intent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZPhotoView;
import com.jalrator.android.framework.image.ZPhotoView2;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.widget.NumberIndicator;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.AppLogs;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PreviewImageActivity extends BaseActivity
        implements ZPhotoView.OnViewTapListener {

    protected ViewPager viewPager;
    protected TextView saveButton;

    int startPosition;
    boolean canSave;
    ArrayList<String> images;
    ArrayList<String> thumbnails;
    ArrayList<String> texts;
    boolean showDot;
    NumberIndicator dotIndicator;
    TextView titleView;

    /**
     * Titles come from the texts extra; when texts is missing or shorter than the page index, the
     * previous title is left unchanged.
     */
    private void updateTitle(int position) {
        if (ListUtil.isNotEmptyList(texts) && ListUtil.sizeOf(texts) > position) {
            titleView.setText(texts.get(position));
        }
    }

    /**
     * A blank img gives an empty list, so the pager has no pages.
     */
    public static Intent createIntent(Context context, String img) {
        ArrayList<String> array = new ArrayList<>();
        if (StringUtil.isNotBlank(img)) {
            array.add(img);
        }
        Intent i = new Intent(context, PreviewImageActivity.class);
        i.putExtra("startPosition", 0);
        i.putStringArrayListExtra("images", array);
        return i;
    }

    /**
     * startPosition is not checked against the list size; it goes straight to setCurrentItem and
     * to the indicator.
     */
    public static Intent createIntentAtPosition(Context context, ArrayList<String> bigImages, int startPosition) {
        Intent i = new Intent(context, PreviewImageActivity.class);
        i.putExtra("startPosition", startPosition);
        i.putStringArrayListExtra("images", bigImages);
        return i;
    }

    /**
     * Passing false hides the save button; intents without this extra allow saving.
     */
    public static Intent createIntentWithSave(Context context, ArrayList<String> bigImages, int startPosition, boolean canSave) {
        Intent i = createIntentAtPosition(context, bigImages, startPosition);
        i.putExtra("can_save", canSave);
        return i;
    }

    public static Intent createIntentWithThumbnails(Context context, ArrayList<String> bigImages, ArrayList<String> thumbnails, int startPosition) {
        Intent i = createIntentAtPosition(context, bigImages, startPosition);
        i.putStringArrayListExtra("thumbnails", thumbnails);
        return i;
    }

    /**
     * Looks up the cache file for the URL and returns the copy made by ImageUtil.copyFile, or null
     * when the cache has no file for it.
     */
    private File getCachedFile(String url) {
        File src = ZImage.getCacheFile(url);
        return src == null ? null : ImageUtil.copyFile(src);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Defaults when an extra is absent: start at page 0, indicator shown and saving allowed,
        // while images, thumbnails and texts stay null.
        startPosition = intent.getIntExtra("startPosition", 0);
        images = intent.getStringArrayListExtra("images");
        thumbnails = intent.getStringArrayListExtra("thumbnails");
        texts = intent.getStringArrayListExtra("texts");
        showDot = intent.getBooleanExtra("is_show_dot", true);
        canSave = intent.getBooleanExtra("can_save", true);
    }

    @Override
    protected boolean interceptBackPressed() {
        // Shares the fade-out exit with onViewTap and with clicks on ZPhotoView2 pages, which call
        // this method directly.
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
        return true;
    }

    protected String getCurrentImageUri() {
        // Asks the adapter for the view of the current page; only ZPhotoView pages report a URI,
        // so any other page yields an empty string.
        BasePagerAdapter adapter = (BasePagerAdapter) viewPager.getAdapter();
        View sub = adapter.getItemView(viewPager.getContext(), viewPager.getCurrentItem());
        if (sub instanceof ZPhotoView) {
            return ((ZPhotoView) sub).getUri();
        }

        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window is
        // configured before its content is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        dotIndicator = (NumberIndicator) ViewUtil.findActivityViewById(this, R.id.dot_indicator);
        titleView = (TextView) ViewUtil.findActivityViewById(this, R.id.title);
        saveButton = (TextView) ViewUtil.findActivityViewById(this, R.id.btn_save);
        // The indicator has one slot per image and starts at startPosition; when it is hidden,
        // onPageSelected skips it because isShown is false.
        if (this.showDot) {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setCount(ListUtil.sizeOf(images));
            dotIndicator.setPosition(startPosition);
            dotIndicator.setBackgroundResource(R.drawable.bg_indicator_circle);
        } else{
            dotIndicator.setVisibility(View.GONE);
        }
        int visble = View.GONE;
        if(canSave){
            visble = View.VISIBLE;
        }
        saveButton.setVisibility(visble);
        titleView.setVisibility(ListUtil.isEmptyList(texts)?View.GONE:View.VISIBLE);
        viewPager = (ViewPager) ViewUtil.findActivityViewById(this, R.id.view_pager);
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.sizeOf(images);
            }

            @Override
            protected View createView(Context context, int position) {
                // URLs accepted by isMmecImageUrl are shown in ZPhotoView2 and close on a click.
                // All others use ZPhotoView with the matching thumbnails entry passed along and
                // close on a view tap. When thumbnails is present, it must be at least as long as
                // images.
                String url = images.get(position);
                if (!StringUtil.isMmecImageUrl(url)) {
                    ZPhotoView view = new ZPhotoView(context);
                    view.loadImage(url, thumbnails != null ? thumbnails.get(position) : null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setOnViewTapListener(PreviewImageActivity.this);
                    return view;

                } else {
                    ZPhotoView2 view = new ZPhotoView2(context);
                    view.setupDefaults();
                    view.loadUri(url);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            interceptBackPressed();
                        }
                    });
                    return view;
                }
            }

        });
        // The start page is selected before the page listener is attached, so that listener does
        // not fire for it; the start page's title is set at the end of onCreate instead.
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (dotIndicator.isShown()) {
                    dotIndicator.setPosition(position);
                }
                updateTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupSaveButton();
        updateTitle(this.startPosition);
    }

    @Override
    public void onViewTap(ZPhotoView view) {
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
    }

    int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    void setupSaveButton() {
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole save runs off the main thread, and results are reported through the
                // async toast helper.
                TaskUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        // The checks run in order: URLs accepted by isMmecImageUrl cannot be
                        // saved, URLs without "http" count as local files, and only the rest go on
                        // to the cache or a download.
                        String url = images.get(viewPager.getCurrentItem());
                        if (StringUtil.isMmecImageUrl(url)) {
                            ToastUtil.showToastAsync(PreviewImageActivity.this, "此图片暂时不支持保存");
                            return;
                        }
                        if (!url.contains("http")) {
                            ToastUtil.showToastAsync(PreviewImageActivity.this, "本地图片无需下载");
                            return;
                        }
                        // currentUri is empty when the current page is not a ZPhotoView; an http
                        // URL then never matches it, so the cache shortcut is skipped.
                        final String currentUri = getCurrentImageUri();
                        // When the shown view loaded exactly this URL and it is in the image cache,
                        // it is copied from there instead of downloaded again.
                        if (StringUtil.equalsNullSafe(url, currentUri)) {
                            File file = getCachedFile(currentUri);
                            if (file != null) {
                                ToastUtil.showToastAsync(getApplicationContext(), "图片已保存到：" + file.getAbsolutePath());
                                final File finalFile = file;
                                // scanMediaFile is called on the UI thread here and in both
                                // download callbacks.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageUtil.scanMediaFile(getApplicationContext(), finalFile);
                                    }
                                });
                                return;
                            }
                        }

                        final File photoFile = ImageUtil.createPhotoFile();
                        // A null photo file is reported as a lack of storage and ends the save
                        // before any request is made.
                        if (photoFile == null) {
                            ToastUtil.showToastAsync(getApplicationContext(), "保存失败，无可用存储空间");
                            return;
                        }

                        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder()
                                .setMethod("GET")
                                .setUrl(url)
                                .setObserver(new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError ex) {
                                        // If the download fails, this falls back to a cached copy
                                        // of the shown view's image and returns true; when no
                                        // cached file exists, it returns false.
                                        final File file = getCachedFile(currentUri);
                                        if (file != null) {
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToastAsync(getApplicationContext(), "图片已保存到：" + file.getAbsolutePath());
                                                    ImageUtil.scanMediaFile(getApplicationContext(), file);
                                                }
                                            });
                                            return true;
                                        }
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        // On success, the path of photoFile is shown, the file is
                                        // scanned and an AppLogs event is posted on the default
                                        // EventBus.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToastAsync(getApplicationContext(), "图片已保存到：" + photoFile.getAbsolutePath());
                                                ImageUtil.scanMediaFile(getApplication(), photoFile);
                                                EventBus.getDefault().post(new AppLogs());
                                            }
                                        });
                                    }
                                });
                        // The request shows a loading message on this activity while it writes the
                        // response into photoFile.
                        builder.build().showLoading(PreviewImageActivity.this, "正在保存图片...").download(photoFile);
                    }
                });

            }
        });
    }
}
