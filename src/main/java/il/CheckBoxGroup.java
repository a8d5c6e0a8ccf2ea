package il;

import android.app.Activity;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Locale;

import welratec.trakzee.models.SpinnerItem;

/**
 * A single-choice PickerView: a tap picks one item and closes the dialog. In sound mode a tap
 * only checks the item and plays its sound, and OK confirms the choice.
 */
public class CheckBoxGroup extends PickerView {
    private boolean playSound;
    private Ringtone ringtone;

    public CheckBoxGroup(Activity activity, int style) {
        super(activity, style, false);
    }

    public void setSelectedId(String selectedId) {
        setSelectedIds(selectedId);
    }

    public String getSelectedName() {
        return getSelectedNames();
    }

    /** The chosen item, or null when none is chosen. */
    public SpinnerItem getSelectedItem() {
        ArrayList<SpinnerItem> checked = getAdapter().checkedItems();
        return checked.isEmpty() ? null : checked.get(0);
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
        setOkVisible(playSound);
    }

    public void stopSound() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    @Override
    protected void onItemClicked(SpinnerItem item) {
        if (!playSound) {
            super.onItemClicked(item);
            return;
        }
        getAdapter().toggle(item);
        play(item);
    }

    @Override
    protected void onStop() {
        stopSound();
        super.onStop();
    }

    /**
     * Plays the app's raw sound named like the item (e.g. "Siren Alert" as res/raw/siren_alert),
     * or the device's notification sound when the app carries no such file.
     */
    private void play(SpinnerItem item) {
        stopSound();
        Context context = getContext();
        String name = String.valueOf(item.getSpinnerText()).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        int raw = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        Uri uri = raw != 0 ? Uri.parse("android.resource://" + context.getPackageName() + "/" + raw)
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
