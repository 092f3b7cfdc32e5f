// Stand-in for B4A's ConcreteViewWrapper: an Android View.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ConcreteViewWrapper {
    private View view;

    public void setObject(View view) {
        this.view = view;
    }

    public void setBackground(Drawable background) {
        view.setBackground(background);
    }
}
