/*
 * Supplies mSize sticker pages to a ViewPager2, using each position as its stable item ID and
 * remembering created IDs so containsItem reports only pages built so far.
 */
package com.ralbenex.shirtdesign.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import h4.StickersFragment

class StickersPageAdapter(fragment: Fragment, private val mSize: Int) :
    FragmentStateAdapter(fragment) {

    private val fragmentList = listOf(
        StickersFragment.newInstance(0),
        StickersFragment.newInstance(1),
        StickersFragment.newInstance(2),
        StickersFragment.newInstance(3),
        StickersFragment.newInstance(4),
    )
    private val createID = HashSet<Long>()


    override fun containsItem(itemId: Long): Boolean {
        return createID.contains(itemId)
    }

    /**
     * Position must be 0 to 4 because fragmentList has five entries. The page gets a new
     * StickersFragment that shares the arguments Bundle, with ARG_OBJECT set one above the
     * position; for example, position 0 stores 1.
     */
    override fun createFragment(position: Int): Fragment {
        createID.add(position.toLong())

        val fragment = fragmentList[position]
        fragment.arguments = Bundle().apply {
            // Our object is just an integer :-P
            putInt("ARG_OBJECT", position + 1)
        }
        // Return a NEW fragment instance in createFragment(int)
        return StickersFragment().apply { arguments = fragment.arguments }
    }

    override fun getItemCount(): Int = mSize

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
