/*
 * Supplies a one-argument function that inflates the send-command history layout binding from a
 * LayoutInflater. The shared INSTANCE is passed to the base class constructor of
 * SendCommandHistoryActivity, which uses it to build that screen's view binding.
 */
package welratec.trakzee.reports.schedulecommand;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import profile.ActivitySendCommandHistoryBinding;

final class BindingInflater extends Lambda<ActivitySendCommandHistoryBinding> implements Function1<LayoutInflater, ActivitySendCommandHistoryBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1);
    }

    @Override
    public final ActivitySendCommandHistoryBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivitySendCommandHistoryBinding.inflate(layoutInflater);
    }
}
