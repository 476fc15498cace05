/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentationx), which no registry serves: the activity
 * members the app calls, done with the AndroidX FragmentManager.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator fragmentAnimator = new FragmentAnimator();

    /** Puts the root fragment into the container once; a recreated activity keeps the restored one. */
    public void loadRootFragment(int containerId, Fragment toFragment) {
        if (getSupportFragmentManager().findFragmentById(containerId) != null) return;
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(fragmentAnimator.getEnter(), fragmentAnimator.getExit(),
                        fragmentAnimator.getPopEnter(), fragmentAnimator.getPopExit())
                .replace(containerId, toFragment, toFragment.getClass().getName())
                .commitNow();
    }

    /** The animations later fragment transactions of this activity use. */
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }
}
