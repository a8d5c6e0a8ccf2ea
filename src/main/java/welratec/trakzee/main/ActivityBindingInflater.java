/*
 * A single shared function object that turns a LayoutInflater into an ActivityShareLocationBinding
 * through the binding's static inflate method. ShareLocationActivity passes INSTANCE to its
 * BaseActivity constructor.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import databinding.ActivityShareLocationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ActivityBindingInflater extends Lambda<ActivityShareLocationBinding> implements Function1<LayoutInflater, ActivityShareLocationBinding> {
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    ActivityBindingInflater() {
        super(1);
    }

    @NotNull
    @Override
    public final ActivityShareLocationBinding invoke(@NotNull LayoutInflater inflater) {
        return ActivityShareLocationBinding.inflate(inflater);
    }
}
