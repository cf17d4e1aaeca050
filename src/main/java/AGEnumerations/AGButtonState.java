package AGEnumerations;

/**
 * The states of a menu view's corner button: close the menu, or go back to the previous one.
 */
public enum AGButtonState
{
    Close,
    Previous
}
