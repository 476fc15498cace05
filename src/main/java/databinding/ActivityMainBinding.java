package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbenex.commonbase.databinding.PlainDataBinding;
import com.ralbenex.shirtdesign.R;

/** Binding of layout/activity_main.xml. */
public class ActivityMainBinding extends PlainDataBinding {
    public final FrameLayout flMain;

    private ActivityMainBinding(View root) {
        super(root);
        flMain = root.findViewById(R.id.fl_main);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }
}
