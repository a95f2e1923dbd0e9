/*
 * Precomputes sorted item lists for a block of pivot rows from start to end inclusive, keyed by
 * each field's area type, and also collects the subtotal types seen on subtotal rows.
 * buildSortLists resets both maps and builds the list for the deepest field from the item rows. It
 * then walks up from depth - 1 to 0: each level's list is built from its own item rows, and the
 * items found under each of them are removed from the list of the level below. The package
 * constructor and the static accessors give PivotTableHideAction access to the results.
 */
package com.tf.calc.view.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.tf.calc.doc.pivot.PivotFieldMap;
import com.tf.calc.doc.pivot.PivotItemSorter;
import com.tf.calc.doc.pivot.PivotRow;

/**
 * Used to pre-calculate sorting items.
 */
class PivotSortIndex {
	/**
	 * Maps a field's area type to the list of subtotal types, stored as Byte, seen on subtotal
	 * rows at that field's level.
	 */
	private HashMap itemIndexes;
	/**
	 * Maps a field's area type to its sorted list of item indexes. Both maps are replaced on every
	 * buildSortLists call and are null before the first call.
	 */
	private HashMap sortedLists;
	final PivotTableHideAction owner;

	private PivotSortIndex(PivotTableHideAction owner) {
		this.owner = owner;
	}
	
	/**
	 * @param start
	 * @param end inclusive
	 * @param items
	 * @param depth The number of fields, which depth <= the number will be sorted.
	 * @param fieldMap 
	 */
	public void buildSortLists(
			int start, int end, 
			List items, 
			int depth, 
			PivotFieldMap fieldMap) {
		
		initMaps();
		
		buildTopLevelSortedList(start, end, items, depth, fieldMap);
		// Levels are processed from the deepest up because each step edits the list of the level
		// just below, which the previous step or buildTopLevelSortedList has built. A skipped
		// data-field level leaves no list, so the level above it removes nothing.
		for (int i= depth- 1; i>= 0;i--){
			Integer areaType = fieldMap.getAreaType(i);
			if (areaType.intValue()==3){
				// data field has no items.
				continue;
			}
			removeAnUpperLevelItems(start, end, items, i, fieldMap);
		}
	}
	
	/**
	 * Builds the sorted item list of level i and removes the items found
	 * between two of its items from the list of the level below.
	 */
	private void removeAnUpperLevelItems(
			int start, 
			int end, 
			List items, 
			int i,
			PivotFieldMap fieldMap) {
		
		List dualSortList = new ArrayList();
		
		int itemStart = -1;
		int current= -1;
		// Example: item A at row 0, a deeper row at row 1, item B at row 2 and a subtotal at row
		// 3. At row 2, A is added and rows 0-1 are stripped from the lower list; at row 3, B is
		// added and row 2 is stripped.
		for (int r=start; r<=end;r++){
			PivotRow row = (PivotRow)items.get(r);
			if (row.getLevel() > i){
				continue;
			}
			if (row.isItemRow()){
				if (current==-1){
					current = row.getItemIndex(i);
					itemStart = r;
				} else {
					dualSortList.add(new Integer(current));
					removeFromSortList(fieldMap, items, i, itemStart, r);
					current = row.getItemIndex(i);
					itemStart = r;
				}
			} else if (row.isSubtotalRow() && current!=-1) {
				dualSortList.add(new Integer(current));
				removeFromSortList(fieldMap, items, i, itemStart, r);
				current = -1;
			}
		}
		
		// A run still open at end is closed only if the row after the block is an item, subtotal
		// or total row at this level or above; otherwise its item is neither listed nor removed.
		if ((current!=-1)&& (end+1)<items.size()){
			PivotRow otherRow = (PivotRow)items.get(end+1);
			if (otherRow.getLevel()<= i && (otherRow.isItemRow() || otherRow.isSubtotalRow()||otherRow.isTotalRow())){
				dualSortList.add(new Integer(current));
				removeFromSortList(fieldMap, items, i, itemStart, end+1);
			}
		}
		
		List sl = PivotItemSorter.sort(dualSortList);
		sortedLists.put(fieldMap.getAreaType(i), sl);
		
	}

	private void initMaps() {
		itemIndexes = new HashMap();		
		sortedLists = new HashMap();
	}

	/**
	 * @param start
	 * @param end
	 * @param items
	 * @param depth
	 * @param fieldMap
	 */
	private void buildTopLevelSortedList(
			int start, 
			int end, 
			List items, 
			int depth,
			PivotFieldMap fieldMap) {
		
		List sortlist = new ArrayList();
		int oldItem = -1;
		for (int r = start; r<=end;r++){
			PivotRow row = (PivotRow) items.get(r);
			if (row.isItemRow()){	
				int item = PivotTableHideAction.lookupItemValueFor(owner, r, items, depth);
				// Only consecutive repeats are dropped; an item that reappears later is added
				// again.
				if (oldItem!=item){
					oldItem=item;
					sortlist.add(new Integer(item));
				}
			} else
			if (row.isSubtotalRow()){
				short level = row.getLevel();
				if (level<depth){
					Integer key = fieldMap.getAreaType(level);
					List nosets = (List)itemIndexes.get(key);
					if (nosets==null){
						nosets = new ArrayList();
					}
					short no = row.getSubtotalType();
					nosets.add(new Byte((byte)no));
					itemIndexes.put(key, nosets);
				}
			}
		}
		
		List sortedList = PivotItemSorter.sort(sortlist);
		sortedLists.put(fieldMap.getAreaType(depth), sortedList);
	}
	
	private void removeFromSortList(PivotFieldMap fieldMap, List items, int level,
			int start, int end) {
		int j= level+1;
		
		List sl = (List)sortedLists.get(fieldMap.getAreaType(j));
		if (sl==null) return;
		// The end row is exclusive, and List.remove with an Integer removes only the first equal
		// entry.
		for (int i=start; i<end;i++){
			PivotRow rec = (PivotRow)items.get(i);
			if (rec.isItemRow()){
				if (j<rec.getLevel()){
					continue;
				} else {
					int value = rec.getItemIndex(j); // field byte for upper level
					sl.remove(new Integer(value));
				}
			}
		}
	}

	PivotSortIndex(PivotTableHideAction owner, AccessMarker marker) {
		this(owner);
	}

	/**
	 * @return the sortedLists
	 */
	static HashMap getSortedLists(PivotSortIndex index) {
		// Returns the live map, not a copy.
		return index.sortedLists;
	}


	/**
	 * @return the itemIndexes
	 */
	static HashMap getItemLists(PivotSortIndex index) {
		return index.itemIndexes;
	}
}
