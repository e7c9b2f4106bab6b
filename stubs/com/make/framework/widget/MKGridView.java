// Stand-in for the maker's framework grid: a scroll view whose subclasses place the items.
package com.make.framework.widget;

public class MKGridView extends MKScrollView {
}
