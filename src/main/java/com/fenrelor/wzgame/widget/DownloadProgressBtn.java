/*
 * Shows one download control that switches, by an integer state, between a plain download or retry
 * button, a rounded install or open button, and a progress bar with percentage text. setState
 * hides all five child views and then reveals the set for the new state; any state other than
 * default, install, open and failed shows the progress views. setProgress is accepted only in the
 * downloading and waiting states, caps the value at 100, pushes it to any subscriber of the
 * progress observable and resizes the bar through updateProgressView. The bar width depends on
 * getWidth, so the first onLayout recomputes it once the view has a size.
 */
package com.fenrelor.wzgame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fenrelor.game.R;
import com.fenrelor.wzgame.widget.roundview.RoundTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import unnamed.RoundDelegate;
import unnamed.StringUtils;

/**
 * 这个控件用于显示不同状态的下载按钮
 */
public class DownloadProgressBtn extends RelativeLayout {

    //下载按钮
    public Button downloadBtn;

    //打开，安装按钮
    public RoundTextView openBtn;

    //下载中进度
    public ColorProgressMaskTextView progressText;

    //下载中进度条
    public View progressView;

    //下载中进度条背影
    public View progressBackgroundView;

    //下载进度
    public int progress;

    /**
     * Emits each capped value passed to setProgress; the emitter is captured only when something
     * subscribes, so values set before a subscription are not delivered.
     */
    public Observable<Integer> progressObservable;

    /**
     * Holds the emitter of the latest subscription; while it is null, setProgress skips emitting.
     */
    public ObservableEmitter<Integer> progressEmitter;

    //控件的状态
    public int state;

    //按钮上的显示文字
    public String btnText;

    /**
     * Makes the bar update in onLayout run once, on the first layout.
     */
    public boolean initialized;

    public DownloadProgressBtn(Context context) {
        this(context, null);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        // Starts in the default state, so a plain download button shows unless another state is
        // given.
        this(context, attrs, defStyleAttr, DEFAULT_BAR_STATUS);
    }

    /**
     * The child views are looked up before setState, because setState changes their visibility and
     * text.
     */
    public DownloadProgressBtn(Context context, AttributeSet attrs, int defStyleAttr, int defaultStatus) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_download_progress_btn, this);
        this.downloadBtn = (Button) findViewById(R.id.download);
        this.openBtn = (RoundTextView) findViewById(R.id.open_btn);
        this.progressText = (ColorProgressMaskTextView) findViewById(R.id.progress_text);
        this.progressView = findViewById(R.id.progress_view);
        this.progressBackgroundView = findViewById(R.id.progress_background_view);

        // state is still 0 (DOWNLOADING) here, so the default status 3 counts as a change and
        // requests a layout.
        setState(defaultStatus);

        // The subscribe callback only stores the emitter for setProgress to use later; nothing is
        // emitted on subscription.
        progressObservable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                progressEmitter = emitter;
            }
        });

        this.setClickable(true);//consume the click
    }

    public Observable<Integer> getProgressObservable() {
        return progressObservable;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Before the first layout getWidth is 0, so a bar computed earlier has width 0; this
        // redoes it with the real width.
        if (!initialized) {
            initialized = true;
            updateProgressView();
        }

    }


    public void setAllTextSizeDetail() {
        openBtn.setTextSize(14);
        progressText.setTextSize(14);
        downloadBtn.setTextSize(14);
    }

    /**
     * Tints the whole control with one color: the download button gets that background with white
     * text, the open button, progress text and bar use the color, and the bar's track turns white.
     * A null text keeps the current label.
     */
    public void setDownloadBtnDetailStyle(int color, String text) {
        downloadBtn.setBackgroundColor(color);
        int white = getResources().getColor(R.color.white);
        downloadBtn.setTextColor(white);
        if (text != null) downloadBtn.setText(text);
        RoundDelegate delegate = openBtn.getDelegate();
        delegate.textColor = white;
        delegate.refresh();
        openBtn.setTextColor(color);

        progressText.setTextColor(color);

        progressView.setBackgroundColor(color);

        progressBackgroundView.setBackgroundColor(white);
    }

    /**
     * Type 1 picks the app-style enabled selector and any other value the download background; the
     * text is kept in btnText so a later switch to the default state reuses it.
     */
    public void setDownloadBtnStyle(int type, String text) {

        if (1 == type) {
            downloadBtn.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            downloadBtn.setTextColor(getResources().getColor(R.color.white));
            downloadBtn.setText(text);
        } else {
            downloadBtn.setBackgroundResource(R.drawable.download_btn_bg);
            downloadBtn.setTextColor(getResources().getColor(R.color.white));
            downloadBtn.setText(text);
        }
        this.btnText = text;

    }

    public void setDownloadBtnText(String text) {
        this.downloadBtn.setText(text);
    }

    public void setProgress(int progress) {

        // Updates outside the two progress states are dropped, so install, open or failed states
        // keep their stored value.
        if (state != DOWNLOADING && state != DOWNLOAD_WAITING) return;

        // Only the upper bound is capped, e.g. 130 becomes 100.
        this.progress = progress > 100 ? 100 : progress;
        if (progressEmitter != null && progressObservable != null)
            progressEmitter.onNext(this.progress);
        updateProgressView();
    }

    public void setState(int status) {
        // A layout is requested only on a real state change; the visibility reset below runs on
        // every call.
        if (state != status)
            requestLayout();
        state = status;
        downloadBtn.setVisibility(GONE);
        openBtn.setVisibility(GONE);
        progressText.setVisibility(GONE);
        progressView.setVisibility(GONE);
        progressBackgroundView.setVisibility(GONE);

        if (status == DEFAULT_BAR_STATUS) {
            // With no text stored by setDownloadBtnStyle, the built-in download label is used.
            downloadBtn.setText(btnText == null ? "下载" : btnText);
            downloadBtn.setVisibility(VISIBLE);
        } else if (status == INSTALL_STATUS) {
            openBtn.setVisibility(VISIBLE);
            openBtn.setText("安装");
        } else if (status == OPEN_STATUS) {
            openBtn.setVisibility(VISIBLE);
            openBtn.setText("打开");
        } else if (status == FAILED_STATUS) {
            downloadBtn.setText("重试");
            downloadBtn.setVisibility(VISIBLE);
        } else {
            // Reached by DOWNLOADING, DOWNLOAD_WAITING and any other unlisted value; shows text,
            // bar and track and refreshes them.
            progressText.setVisibility(VISIBLE);
            progressView.setVisibility(VISIBLE);
            progressBackgroundView.setVisibility(VISIBLE);
            updateProgressView();
        }
    }

    /**
     * White variant: white text on the white-style selector, a white bar over the same selector as
     * its track, and setPatinColor on the progress text with the app style color.
     */
    public void setWhiteStyle() {
        int white = getResources().getColor(R.color.white);

        downloadBtn.setBackgroundResource(R.drawable.selector_default_white_style_btn_enabled);
        downloadBtn.setTextColor(white);

        RoundDelegate delegate = openBtn.getDelegate();
        delegate.textColor = white;
        delegate.refresh();
        openBtn.setTextColor(white);

        progressText.setTextColor(white);
        progressText.setPatinColor(getResources().getColor(R.color.app_style_color));

        progressView.setBackgroundColor(white);

        progressBackgroundView.setBackgroundResource(R.drawable.selector_default_white_style_btn_enabled);
    }

    /**
     * Sets the progress text (percentage while downloading, a continue label otherwise) and sizes
     * the bar as progress percent of this view's width, keeping at least 3dp visible at either
     * end.
     */
    public final void updateProgressView() {
        String text;

        if (state == DOWNLOADING) {
            StringBuilder b = new StringBuilder();
            text = StringUtils.append(b, progress, "%");
        } else if (state == DOWNLOAD_WAITING) {
            text = "继续";
        } else {
            text = "继续";
        }

        //update progress text
        progressText.setProgress(progress);
        progressText.setText(text);

        //update progressView width

        double w = getWidth() * 1d;

        // E.g. progress 40 on a 300 px view gives 120 px.
        double result = progress / 100d * w;

        // 3dp in pixels; at density 2 this is 6 px.
        double limitWidth = getResources().getDisplayMetrics().density * 3;

        // A nonzero bar narrower than 3dp is widened, e.g. 3 px becomes 6 at density 2; a bar
        // within 3dp of full but not full is pulled back to width minus 3dp, e.g. 298 becomes 294
        // on 300. Exactly 0 and exactly full stay as they are.
        if (result < limitWidth && result != 0) {

            result = limitWidth;

        } else if (getWidth() * 1d - result < limitWidth && result != getWidth()) {

            result = getWidth() * 1d - limitWidth;

        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The width is truncated to whole pixels.
        lp.width = (int) result;
        progressView.setLayoutParams(lp);
    }

    /**
     * State codes; DOWNLOADING is 0, which is also the default value of the state field.
     */
    public static final int DEFAULT_BAR_STATUS = 3;
    public static final int DOWNLOADING = 0;
    public static final int DOWNLOAD_WAITING = 2;
    public static final int OPEN_STATUS = 4;
    public static final int INSTALL_STATUS = 1;
    public static final int FAILED_STATUS = 5;

}
