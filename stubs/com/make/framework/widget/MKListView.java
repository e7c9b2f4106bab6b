// Stand-in for the maker's framework list: a scroll view in one row.
package com.make.framework.widget;

public class MKListView extends MKScrollView {
}
