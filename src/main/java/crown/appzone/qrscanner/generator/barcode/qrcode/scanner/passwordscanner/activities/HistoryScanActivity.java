/*
 * Shows the saved scan history in a list. onCreate inflates the layout and checks that every
 * required child view exists. It either builds a ListItemBinding from those views or throws a
 * NullPointerException naming the first missing id. It then reads the historylist entry from
 * Paper, reverses it, clears every star flag and passes it to HistoryScanAdapter in a vertical
 * RecyclerView, or shows an empty-state layout when the list is empty. The adapter reports star
 * changes back through a callback that edits historyList at that position and redraws. Selection
 * state lives in static fields that outlive any single instance, and onCreate resets only
 * selectionMode.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.BundleUtils;

import databinding.ListItemBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter.HistoryScanAdapter;
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.models.HistoryScanModel;
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R;

import io.paperdb.Paper;
import io.paperdb.PaperDbException;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryScanActivity extends AppCompatActivity {
    public static Integer selectedCount;
    /**
     * The chained assignment sets both selectedCount and deletedCount to 0 once, when the class
     * loads. Being static, they are not reset by onCreate and carry over between visits to this
     * screen.
     */
    public static Integer deletedCount = HistoryScanActivity.selectedCount = 0;
    public static boolean selectionMode = false;
    public HistoryScanAdapter historyAdapter;
    /**
     * recycler_view, selectAllCheckBox, the two buttons, deletionCounter and layout are fetched
     * again with findViewById after setContentView. They refer to the same views that were checked
     * and passed into binding.
     */
    public RecyclerView recycler_view;
    public CheckBox selectAllCheckBox;
    public ImageView deleteButton;
    public ImageView cancelButton;
    public TextView deletionCounter;
    public ConstraintLayout layout;
    /**
     * Assigned only once every required view has been found.
     */
    public ListItemBinding binding;
    public ArrayList<HistoryScanModel> historyList;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Paper.init(getApplicationContext());
        View view = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // Each required view is looked up in turn; the first missing one is reported.
        int missingId = R.id.back_ic;
        ImageView backIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.back_ic);
        if (backIcon != null) {
            ImageView cancelDeletion = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cancel_deletion);
            if (cancelDeletion != null) {
                LinearLayout card = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.card);
                if (card != null) {
                    CheckBox checkboxSelectAll = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.checkbox_select_all);
                    if (checkboxSelectAll != null) {
                        // The constraintLayout and deletion_counter lookups are only tested for
                        // null. Their results are not passed to the binding.
                        if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                            ImageView delete = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.delete);
                            if (delete != null) {
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.deletion_counter) != null) {
                                    ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            com.google.android.material.R.id.layout);
                                    if (contentLayout != null) {
                                        FrameLayout nativeAdView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.nativeAdView);
                                        if (nativeAdView != null) {
                                            ImageView noFilesImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_files_img);
                                            if (noFilesImg != null) {
                                                ConstraintLayout noFilesLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                        R.id.no_files_layout);
                                                if (noFilesLayout != null) {
                                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.recycler_view);
                                                    if (recyclerView != null) {
                                                        ScrollView rwScrollview = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                R.id.rw_scrollview);
                                                        if (rwScrollview != null) {
                                                            TextView scanNow = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.scan_now);
                                                            if (scanNow != null) {
                                                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.textView);
                                                                if (textView != null) {
                                                                    TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                            R.id.textView5);
                                                                    if (textView5 != null) {
                                                                        // The root of activity_history must itself be a
                                                                        // ConstraintLayout, otherwise this cast throws
                                                                        // ClassCastException.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        // The argument order must match the ListItemBinding
                                                                        // constructor. Several arguments are ImageViews or
                                                                        // TextViews, so swapping two of the same type would
                                                                        // still compile but bind the wrong view.
                                                                        binding = new ListItemBinding(root, backIcon, cancelDeletion, card,
                                                                                checkboxSelectAll, delete, contentLayout, nativeAdView, noFilesImg,
                                                                                noFilesLayout, recyclerView, rwScrollview, scanNow, textView,
                                                                                textView5);
                                                                        setContentView(root);
                                                                        // Selection mode is static, so it is switched off
                                                                        // here to keep a previous visit's selection state
                                                                        // from carrying into this one. selectedCount and
                                                                        // deletedCount are not reset.
                                                                        selectionMode = false;
                                                                        this.historyList = new ArrayList<>();
                                                                        InterstitialAd ad = MyApp.interstitialAd;
                                                                        // Mode 0 is MODE_PRIVATE.
                                                                        SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE",
                                                                                0);
                                                                        // The first opening of the history screen is logged once.
                                                                        if (sharedPreferences.getBoolean("historyOnCreate",
                                                                                true)) {
                                                                            Bundle eventBundle = BundleUtils.createBundle("historyOnCreate",
                                                                                    "historyOnCreate");
                                                                            // MyApp.analytics is assigned in the application's
                                                                            // onCreate, which runs before any activity is
                                                                            // created.
                                                                            MyApp.analytics.logEvent("historyOnCreate", eventBundle);
                                                                            Log.d("112233", "historyOnCreate");
                                                                            sharedPreferences.edit()
                                                                                    .putBoolean("historyOnCreate", false)
                                                                                    .apply();
                                                                        }
                                                                        // Back delegates to onBackPressed, which here only
                                                                        // finishes the activity.
                                                                        findViewById(R.id.back_ic)
                                                                                .setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public final void onClick(View v) {
                                                                                HistoryScanActivity.this.onBackPressed();
                                                                            }
                                                                        });
                                                                        // Paper returns the given empty list when
                                                                        // historylist has never been written. On
                                                                        // PaperDbException the empty list created above is
                                                                        // kept, so the screen opens in its empty state
                                                                        // instead of failing.
                                                                        try {
                                                                            this.historyList = Paper.book()
                                                                                    .read("historylist", new ArrayList());
                                                                        } catch (PaperDbException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        this.recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
                                                                        this.selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox_select_all);
                                                                        deleteButton = (ImageView) findViewById(R.id.delete);
                                                                        cancelButton = (ImageView) findViewById(R.id.cancel_deletion);
                                                                        this.deletionCounter = (TextView) findViewById(R.id.deletion_counter);
                                                                        layout = (ConstraintLayout) findViewById(com.google.android.material.R.id.layout);
                                                                        // Newest entries first.
                                                                        if (this.historyList.size() > 1) {
                                                                            Collections.reverse(this.historyList);
                                                                        }
                                                                        // Every star flag is cleared on each open, so stars
                                                                        // set during a previous visit are not shown. This
                                                                        // changes only the loaded objects and writes nothing
                                                                        // back to Paper.
                                                                        for (int index = 0; index < this.historyList.size(); index++) {
                                                                            this.historyList.get(index).setStar(Boolean.FALSE);
                                                                        }
                                                                        ArrayList<HistoryScanModel> list = this.historyList;
                                                                        if (list == null) {
                                                                            this.historyList = new ArrayList<>();
                                                                            findViewById(R.id.rw_scrollview)
                                                                                    .setVisibility(View.GONE);
                                                                            findViewById(R.id.no_files_layout)
                                                                                    .setVisibility(View.VISIBLE);
                                                                        } else if (list.size() != 0) {
                                                                            binding.listContainer.setVisibility(View.GONE);
                                                                        } else {
                                                                            findViewById(R.id.card).setVisibility(View.GONE);
                                                                            findViewById(R.id.rw_scrollview)
                                                                                    .setVisibility(View.GONE);
                                                                            findViewById(R.id.no_files_layout)
                                                                                    .setVisibility(View.VISIBLE);
                                                                        }
                                                                        // Select-all toggles go to SelectAllChangeListener,
                                                                        // which is given this activity.
                                                                        this.selectAllCheckBox.setOnCheckedChangeListener(new SelectAllChangeListener(this));
                                                                        ((TextView) binding.actionBar)
                                                                                .setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public final void onClick(View v) {
                                                                                HistoryScanActivity activity = HistoryScanActivity.this;
                                                                                activity.startActivity(new Intent(activity,
                                                                                        MainActivity.class));
                                                                                activity.finish();
                                                                            }
                                                                        });
                                                                        // Cancel and delete clicks go to listener classes
                                                                        // that receive this activity and 0. Both buttons are
                                                                        // known to exist because the lookup chain above has
                                                                        // already succeeded.
                                                                        cancelButton.setOnClickListener(new ScanActionClickListener(this,
                                                                                0));
                                                                        deleteButton.setOnClickListener(new MainNavClickListener(this,
                                                                                0));
                                                                        ArrayList<HistoryScanModel> adapterList = this.historyList;
                                                                        // Positions index historyList in its reversed order,
                                                                        // so position 0 is the newest entry.
                                                                        HistoryScanAdapter.HistorySelectionCallback starListener = new HistoryScanAdapter.HistorySelectionCallback() {
                                                                            @Override
                                                                            public final void onItemSelectionChanged(int position, boolean starred) {
                                                                                // Out-of-range positions are ignored: with 3
                                                                                // entries, a position of -1 or 3 changes nothing.
                                                                                if (position >= 0) {
                                                                                    HistoryScanActivity activity = HistoryScanActivity.this;
                                                                                    if (position < activity.historyList.size()) {
                                                                                        activity.historyList.get(position).setStar(starred);
                                                                                        // notifyDataSetChanged redraws every row, not just
                                                                                        // the one whose star changed.
                                                                                        activity.historyAdapter.notifyDataSetChanged();
                                                                                    }
                                                                                }
                                                                            }
                                                                        };
                                                                        // The adapter is constructed with the same list
                                                                        // object that the star callback edits.
                                                                        historyAdapter = new HistoryScanAdapter(adapterList,
                                                                                this, starListener);
                                                                        // A vertical LinearLayoutManager stacks the rows top
                                                                        // to bottom in list order, newest first.
                                                                        LinearLayoutManager manager = new LinearLayoutManager(this);
                                                                        manager.setOrientation(RecyclerView.VERTICAL);
                                                                        this.recycler_view.setLayoutManager(manager);
                                                                        this.recycler_view.setAdapter(historyAdapter);
                                                                        // Returning here skips the throw below, which is
                                                                        // reached only when some lookup failed.
                                                                        return;
                                                                    }
                                                                    missingId = R.id.textView5;
                                                                } else {
                                                                    missingId = R.id.textView;
                                                                }
                                                            } else {
                                                                missingId = R.id.scan_now;
                                                            }
                                                        } else {
                                                            missingId = R.id.rw_scrollview;
                                                        }
                                                    } else {
                                                        missingId = R.id.recycler_view;
                                                    }
                                                } else {
                                                    missingId = R.id.no_files_layout;
                                                }
                                            } else {
                                                missingId = R.id.no_files_img;
                                            }
                                        } else {
                                            missingId = R.id.nativeAdView;
                                        }
                                    } else {
                                        missingId = com.google.android.material.R.id.layout;
                                    }
                                } else {
                                    missingId = R.id.deletion_counter;
                                }
                            } else {
                                missingId = R.id.delete;
                            }
                        } else {
                            missingId = R.id.constraintLayout;
                        }
                    } else {
                        missingId = R.id.checkbox_select_all;
                    }
                } else {
                    missingId = R.id.card;
                }
            } else {
                missingId = R.id.cancel_deletion;
            }
        }
        // getResourceName gives the full package:type/name form, so the message names the missing
        // view, for example with a name ending in id/delete.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        finish();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
    }
}
