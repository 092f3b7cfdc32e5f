// Stand-in for B4A's CSBuilder: styled text. Color and Size open a style, PopAll closes them all.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import java.util.ArrayList;

public class CSBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final ArrayList<Object> open = new ArrayList<>();
    private final ArrayList<Integer> starts = new ArrayList<>();

    public CSBuilder Initialize() {
        text.clear();
        open.clear();
        starts.clear();
        return this;
    }

    private CSBuilder push(Object style) {
        open.add(style);
        starts.add(text.length());
        return this;
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Append(CharSequence s) {
        text.append(s);
        return this;
    }

    public CSBuilder PopAll() {
        for (int i = 0; i < open.size(); i++)
            text.setSpan(open.get(i), starts.get(i), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        open.clear();
        starts.clear();
        return this;
    }

    public Object getObject() {
        return text;
    }
}
