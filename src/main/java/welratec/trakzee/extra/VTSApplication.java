package welratec.trakzee.extra;

import android.app.Application;

/** The app: keeps its one instance for the parts that have no context at hand. */
public class VTSApplication extends Application {
    public static VTSApplication appInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    // share location
    private AppComponent component;

    /** The objects the screens share, made on first use. */
    public AppComponent getComponent() {
        if (component == null) {
            component = new AppComponent(this);
        }
        return component;
    }
}
