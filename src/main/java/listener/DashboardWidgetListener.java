package listener;

/** What a dashboard widget asks of its screen. */
public interface DashboardWidgetListener {
    /** The widget's date chip was tapped: open its date range options. */
    void onDateFilterClick(int widgetId);
}
