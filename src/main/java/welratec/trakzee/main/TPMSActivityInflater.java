package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.ActivityTpmsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binding factory handed to BaseActivity; it builds ActivityTpmsBinding through inflate, using one
 * shared INSTANCE.
 */
final class TPMSActivityInflater extends Lambda<ActivityTpmsBinding> implements Function1<LayoutInflater, ActivityTpmsBinding> {
    public static final TPMSActivityInflater INSTANCE = new TPMSActivityInflater();

    TPMSActivityInflater() {
        super(1);
    }

    @Override
    public final ActivityTpmsBinding invoke(LayoutInflater inflater) {
        return ActivityTpmsBinding.inflate(inflater);
    }
}
