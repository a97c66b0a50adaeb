package anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the editor's colour list.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
