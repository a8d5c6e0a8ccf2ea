/*
 * Shows tyre-pressure readings for one vehicle, whose id comes from the vehicleId intent extra and
 * defaults to 0. TpmsViewModel fetches the data, and its single observer fills a main list with
 * the non-spare wheels and a bottom sheet with all wheels, or shows the empty view and hides the
 * sheet when there are none. Selecting a wheel in the main list calls back into onWheelSelected,
 * which expands the sheet and scrolls to that wheel. SheetStateCallback keeps the sheet's peek
 * height tied to the peek view.
 */
package welratec.trakzee.main;

import adapter.TpmsAdapter;
import adapter.TpmsBottomSheetAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import il.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import network.Resource;

import databinding.ActivityTpmsBinding;

import java.util.ArrayList;

import welratec.trakzee.models.TPMSItem;

import viewmodel.TpmsViewModel;

public final class TPMSActivity extends BaseActivity<ActivityTpmsBinding> implements TpmsAdapter.OnWheelSelectedListener {

    private TpmsViewModel tpmsViewModel;
    private TpmsAdapter tpmsAdapter;
    private TpmsBottomSheetAdapter tpmsBsCardAdapter;
    private BottomSheetBehavior<?> bottomSheetBehavior;

    public TPMSActivity() {
        super(TPMSActivityInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tpmsViewModel = new ViewModelProvider(this).get(TpmsViewModel.class);

        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().bottomSheet.bottomSheetLayout);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback());
        }

        // The activity is passed as the wheel selection listener, which routes taps in the main
        // list to onWheelSelected.
        tpmsAdapter = new TpmsAdapter(this, this);
        getBinding().tpmsRecycler.setLayoutManager(new LinearLayoutManager(this));
        getBinding().tpmsRecycler.setAdapter(tpmsAdapter);

        tpmsBsCardAdapter = new TpmsBottomSheetAdapter(this);
        getBinding().bottomSheet.wheelsRecycler.setAdapter(tpmsBsCardAdapter);

        int vehicleId = getIntent().getIntExtra("vehicleId", 0);
        tpmsViewModel.fetchTpms(vehicleId);

        // Progress is shown before the observer is attached and hidden on every result, success or
        // error.
        showProgress();
        tpmsViewModel.getTpmsResult().observe(this, result -> {
            hideProgress();
            if (result instanceof Resource.Success) {
                TPMSItem tpmsItem = (TPMSItem) ((Resource.Success) result).getData();
                // With no wheels the peek height becomes 0 and the sheet collapses, so nothing of
                // it shows beside the empty view.
                if (tpmsItem.getTpmsWheels().size() <= 0) {
                    getBinding().emptyView.getRoot().setVisibility(View.VISIBLE);
                    if (bottomSheetBehavior != null) bottomSheetBehavior.setPeekHeight(0);
                    if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    getBinding().emptyView.getRoot().setVisibility(View.GONE);
                    // Only the non-spare wheels go to the main list
                    ArrayList<TPMSItem.TPMSWheel> wheels = new ArrayList<>();
                    for (TPMSItem.TPMSWheel tpmsWheel : tpmsItem.getTpmsWheels()) {
                        if (!tpmsWheel.isSpareWheel()) {
                            wheels.add(tpmsWheel);
                        }
                    }
                    tpmsAdapter.submitList(wheels);
                    // The sheet gets the full list, spares included, so its positions can differ
                    // from the main list's.
                    tpmsBsCardAdapter.setItems(tpmsItem.getTpmsWheels());

                    if (bottomSheetBehavior != null) {
                        // Peek is thirteen peek-view heights: a 20 px peek view gives 260 px.
                        bottomSheetBehavior.setPeekHeight(getBinding().bottomSheet.peekView.getHeight() * 13);
                    }
                }
            } else if (result instanceof Resource.Error) {
                // Any fetch error leaves this screen through openDefaultScreen.
                openDefaultScreen();
            }
        });

        getBinding().closeButton.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Resets the peek height to thirteen peek-view heights whenever the sheet settles, collapses
     * or half-expands, replacing the half-list peek set by onWheelSelected; dragging, expanded and
     * hidden states leave it unchanged.
     */
    public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                    break;
                case BottomSheetBehavior.STATE_SETTLING:
                    if (bottomSheetBehavior != null) bottomSheetBehavior.setPeekHeight(getBinding().bottomSheet.peekView.getHeight() * 13);
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    if (bottomSheetBehavior != null) bottomSheetBehavior.setPeekHeight(getBinding().bottomSheet.peekView.getHeight() * 13);
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    break;
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    if (bottomSheetBehavior != null) bottomSheetBehavior.setPeekHeight(getBinding().bottomSheet.peekView.getHeight() * 13);
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    }

    @Override
    public void onWheelSelected(int position, TPMSItem.TPMSWheel wheelData) {
        if (bottomSheetBehavior != null) {
            // Half the sheet list height: 600 px gives 300. The sheet list is then scrolled to the
            // selected wheel's place in it, which counts the spare wheels too.
            bottomSheetBehavior.setPeekHeight(getBinding().bottomSheet.wheelsRecycler.getHeight() / 2);
        }
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        getBinding().bottomSheet.wheelsRecycler.smoothScrollToPosition(tpmsBsCardAdapter.indexOf(wheelData));
    }
}
