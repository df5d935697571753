/*
 * Progress dialog whose window shows an inflated layout with a rotating circle and a message text
 * view. Both setTitle overloads are empty finals, so titles set through them never show. show()
 * first lets Dialog show the window, then swaps the contents of its decor view for the inflated
 * layout.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fenrelor.game.R;

/*
 * 加载对话框:显示旋转的圆圈和消息文字
 * setTitle() 为空方法
 */
public class LoadingDialog extends Dialog {
    public View contentView;
    public View circleView;
    public TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_summer_progress_view, null, false);
        circleView = contentView.findViewById(R.id.iv_green_circle);
        // The rotation starts here at construction, before the dialog is shown.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_loading);
        circleView.startAnimation(animation);
        // Looked up here but never filled in by this class; callers set the message through the
        // public field.
        messageText = contentView.findViewById(R.id.message_text);
    }


    @Override
    @Deprecated
    public final void setTitle(int titleId) {
    }
    @Override
    @Deprecated
    public final void setTitle(CharSequence title) {
    }

    @Override
    public void show() {
        super.show();
        // 用自定义布局替换 DecorView 的全部内容
        if (contentView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            ((ViewGroup) getWindow().getDecorView()).addView(contentView);
        }
    }

}
