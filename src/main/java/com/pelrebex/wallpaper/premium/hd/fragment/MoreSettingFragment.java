/*
 * Builds a five-row settings list and turns a tap on each row position into an action: open the
 * store page, share a store link, open the developer's store listing, show a disclaimer, or clear
 * the app cache after confirmation. The cache row shows the cache directory's size, measured with
 * calculateDirSize and formatted by formatSize. After a confirmed clear, loadSettings runs again
 * so the row shows the new size. onResume shows the host's bars again through
 * MainHomeFragment.getInstance().
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.MoreSettingAdapter;
import com.pelrebex.wallpaper.premium.hd.data.MoreSettingItem;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MoreSettingFragment extends Fragment {

    @BindView(R.id.frmMoreSetting)
    FrameLayout frmMoreSetting;
    @BindView(R.id.recMoreSetting)
    RecyclerView recMoreSetting;
    private List<MoreSettingItem> settingItems = new ArrayList<>();
    private Class logTag = MoreSettingFragment.class;
    private MoreSettingAdapter settingsAdapter;
    private File cacheDir;
    private HomeActivity homeActivity;

    private static MoreSettingFragment instance;

    /**
     * Picks the largest 1024-based unit that fits the size, using log base 1024, then divides and
     * formats with at most one decimal. Example: for 1536, log10(1536)/log10(1024) is about 1.06,
     * so digitGroups is 1 and 1536/1024 gives "1.5 kB". For 1023, digitGroups is 0 and the result
     * is "1,023 B". Zero or a negative size returns "0 B", the value the cache row click checks
     * for.
     */
    public static String formatSize(long size) {
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(
                size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Tries the market scheme first. If no app handles it, it falls back to the store web page for
     * the same package.
     */
    private void openMarketPage() {
        final Uri uri = Uri.parse("market://details?id=" + homeActivity.getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + homeActivity.getPackageName())));
        }

    }

    /**
     * Uses the same fallback as openMarketPage: the developer page first, then a store search by
     * publisher if no activity handles it.
     */
    private void openDeveloperPage() {
        try {
            // Opens the developer's apps list
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example+Developer")));
        }

    }

    /**
     * Can run more than once. clear drops the old rows so a reload does not duplicate them, and
     * each call installs a new adapter and listener.
     */
    private void loadSettings() {
        cacheDir = getActivity().getCacheDir();

        settingItems.clear();
        // Row order fixes the positions 0 through 4 that the click handler checks, so adding or
        // reordering rows means updating both places.
        settingItems.add(new MoreSettingItem("Rate Us", ""));
        settingItems.add(new MoreSettingItem("Share This App", ""));
        settingItems.add(new MoreSettingItem("More App", ""));
        settingItems.add(new MoreSettingItem("About : Disclaimer", ""));
        // The size is measured here, and the row shows that figure until loadSettings runs again.
        settingItems.add(new MoreSettingItem("Clear Caches", formatSize(calculateDirSize(cacheDir))));


        AppUtils.setupRecyclerView(homeActivity, recMoreSetting, 1);

        settingsAdapter = new MoreSettingAdapter(settingItems);
        recMoreSetting.setAdapter(settingsAdapter);

        settingsAdapter.setOnItemClickListener(new MoreSettingAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, MoreSettingItem item) {

                if (position == 0) {
                    openMarketPage();
                } else if (position == 1) {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String shareBodyText = "\nLet me recommend you this application\n\n";
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getResources().getString(R.string.app_name));/* subject shown by apps that support one, e.g. mail clients */
                        shareBodyText = shareBodyText + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "\n\n";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);/* this shareBodyText add in EXTRA_TEXT so it will visible in sharing option */
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    } catch (Exception e) {
                    }
                } else if (position == 2) {
                    openDeveloperPage();
                } else if (position == 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
                    builder.setTitle("About : Disclaimer");
                    builder.setMessage(getActivity().getResources().getString(R.string.text_disclaimer));
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (position == 4) {
                    // The cache row's value is the formatted size. "0 B" means there is nothing to
                    // delete, so only a toast is shown.
                    if (!item.getValue().equals("0 B")) {
                        confirmClearCache();
                    } else {
                        Toast.makeText(homeActivity, "you don't have to clear cache", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        settingsAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the whole cache directory of context. Any exception during deletion is ignored, and
     * the result of deleteRecursively is not checked.
     */
    public static void clearAppCache(Context context) {
        try {
            deleteRecursively(context.getCacheDir());
        } catch (Exception ignored) {

        }
    }

    /**
     * Deletes children depth first and the directory itself last, because a directory must be
     * empty before it can be deleted. It stops at the first child that fails and returns false,
     * leaving later entries in place. A null file, or a path that is neither a file nor a
     * directory, also returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Sums the lengths of all regular files under dir, descending into subdirectories. Directory
     * entries themselves add nothing.
     */
    public long calculateDirSize(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += calculateDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_more_setting, container, false);
    }

    /**
     * Yes deletes the cache and then reloads the list so the cache row shows the new size. No just
     * closes the dialog.
     */
    public void confirmClearCache() {

        AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
        builder.setMessage("Are you sure, You wanted to clear cache");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearAppCache(homeActivity);
                loadSettings();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag, "onCreate");
        homeActivity = (HomeActivity) getActivity();
        instance = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : More Setting Fragment");
        ButterKnife.bind(this, view);
        AppUtils.prepareScreen(homeActivity);
        loadSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.log(logTag, "onResume");
        AppUtils.restoreScreen(homeActivity);
        // Shows the bars again, because opening the image viewer hides them.
        MainHomeFragment.getInstance().showBottomNavAndToolbar();
    }

}
