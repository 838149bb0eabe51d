/*
 * An empty final subclass of BaseTemplate that adds no members.
 */
package app.ui.placeholder;

import app.base.BaseTemplate;

public final class WidePlaceholder extends BaseTemplate {
}
