package screen;

/**
 * Marks the activity that hosts the goods filter screens (the goods list); the filter fragments
 * find it through BaseScreenFragment.getScreenUI() and cast it to the goods list to reach its
 * filter controller and keywords.
 */
public interface ScreenHost {
}
