package com.pelrebex.wallpaper.premium.hd.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one stack of fragments per bottom tab in one container. The root of each tab comes from
 * NavigatorListener.createFragment. Only the top of the current tab is attached; the others are
 * detached, so their views are built again when they come back.
 */
public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<Fragment>> stacks = new ArrayList<>();
    private NavigatorListener navigatorListener;
    private NavigatorStateListener stateListener;
    private int currentTab = -1;

    private FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Stacks are not restored from savedInstanceState: the screens that the fragment manager
     * restored into the container are removed, and each tab starts again from its root.
     */
    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        if (savedInstanceState != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getId() == containerId) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNow();
        }
        return new Builder(new FragmentNavigator(fragmentManager, containerId));
    }

    private List<Fragment> currentStack() {
        return stacks.get(currentTab);
    }

    private Fragment top(List<Fragment> stack) {
        return stack.get(stack.size() - 1);
    }

    /**
     * Shows the top of the given tab's stack, creating its root on first use. Switching to the
     * tab already shown does nothing.
     */
    public void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentTab >= 0) {
            transaction.detach(top(currentStack()));
        }
        List<Fragment> stack = stacks.get(index);
        if (stack.isEmpty()) {
            stack.add(navigatorListener.createFragment(index));
            transaction.add(containerId, top(stack));
        } else {
            transaction.attach(top(stack));
        }
        currentTab = index;
        transaction.commitNow();
        if (stateListener != null) {
            stateListener.onFragmentSelected(top(stack), index);
        }
    }

    /**
     * Puts the fragment on top of the current tab, sharing the given view with it when both the
     * view and its transition name are given.
     */
    public void pushFragment(Fragment fragment, View sharedView, String transitionName) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().setReorderingAllowed(true);
        if (sharedView != null && transitionName != null) {
            transaction.addSharedElement(sharedView, transitionName);
        }
        transaction.detach(top(currentStack()));
        transaction.add(containerId, fragment);
        currentStack().add(fragment);
        transaction.commitNow();
        if (stateListener != null) {
            stateListener.onFragmentStateChanged(fragment, FragmentState.PUSH);
        }
    }

    /**
     * Removes the top of the current tab and shows the one below it. The root is never removed.
     */
    public void popFragment() {
        popTo(Math.max(1, currentStack().size() - 1));
    }

    public boolean isRootFragment() {
        return currentStack().size() <= 1;
    }

    /**
     * Removes every pushed fragment of the current tab, back to its root.
     */
    public void clearStack() {
        popTo(1);
    }

    private void popTo(int size) {
        List<Fragment> stack = currentStack();
        if (stack.size() <= size) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        while (stack.size() > size) {
            transaction.remove(stack.remove(stack.size() - 1));
        }
        transaction.attach(top(stack)).commitNow();
        if (stateListener != null) {
            stateListener.onFragmentStateChanged(top(stack), FragmentState.POP);
        }
    }

    public enum FragmentState {
        PUSH, POP
    }

    public interface NavigatorListener {
        Fragment createFragment(int position);
    }

    public interface NavigatorStateListener {
        void onFragmentSelected(Fragment fragment, int position);

        void onFragmentStateChanged(Fragment fragment, FragmentState fragmentState);
    }

    public static class Builder {
        private final FragmentNavigator navigator;

        private Builder(FragmentNavigator navigator) {
            this.navigator = navigator;
        }

        public Builder withStateListener(NavigatorStateListener stateListener) {
            navigator.stateListener = stateListener;
            return this;
        }

        public Builder withNavigatorListener(NavigatorListener navigatorListener, int tabCount) {
            navigator.navigatorListener = navigatorListener;
            for (int i = 0; i < tabCount; i++) {
                navigator.stacks.add(new ArrayList<Fragment>());
            }
            return this;
        }

        public FragmentNavigator build() {
            return navigator;
        }
    }
}
