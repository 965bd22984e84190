/*
 * Supplies a FragmentStatePagerAdapter with no pages, meant as a base that subclasses override.
 * getCount returns 0, so the pager never asks getItem for a fragment. saveState returns null and
 * restoreState ignores its input, so nothing is kept across recreation.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;



public class BaseFragmentPageAdapter extends FragmentStatePagerAdapter
{


    public BaseFragmentPageAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        return null;
    }

    @Override
    public int getCount()
    {
        return 0;
    }

    @Nullable
    @Override
    public Parcelable saveState()
    {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
    }
}
