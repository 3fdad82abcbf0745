/*
 * Maps an adapter position to the Indexable item shown there.
 */
package net.valvitec.mesh.widget;

import net.valvitec.mesh.widget.base.Indexable;

public interface IndexAdapter {
	/**
	 * 根据Position获取当前的Item对象
	 */
	Indexable getIndexItem(int position);
}
