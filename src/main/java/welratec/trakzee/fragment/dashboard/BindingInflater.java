/*
 * A one-argument Kotlin function object that builds the dashboard's view binding from a
 * LayoutInflater, for code that takes such functions.
 */
package welratec.trakzee.fragment.dashboard;

import android.view.LayoutInflater;

import databinding.FragmentDashboardBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Lets BaseFragment inflate the dashboard's binding; one stateless INSTANCE serves every fragment. */
final class BindingInflater extends Lambda<FragmentDashboardBinding> implements Function1<LayoutInflater, FragmentDashboardBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 1, matching Function1's single LayoutInflater argument.
        super(1);
    }

    @Override
    public final FragmentDashboardBinding invoke(LayoutInflater inflater) {
        // Each call inflates a new binding.
        return FragmentDashboardBinding.inflate(inflater);
    }
}
