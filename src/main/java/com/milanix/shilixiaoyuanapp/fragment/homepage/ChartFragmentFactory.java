/*
 * Maps a first-level art id to the ChartFragment subclass that renders it and stamps the
 * second-level id onto the result. Each id from 1 to 20 picks a class. Some classes are shared and
 * set up through getFrag with an argument; for example, ids 9 and 10 both use
 * ShowFragmentIdeolFragment2, with 2 and 1. Any other id falls back to a plain ChartFragment, so
 * the method never returns null.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage;

import com.milanix.shilixiaoyuanapp.fragment.homepage.Art.ShowFragmentArtFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Art.ShowFragmentArtFragment17;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Body.ShowFragmentBodyFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Body.ShowFragmentBodyFragment14;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Body.ShowFragmentBodyFragment15;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Body.ShowFragmentBodyFragment16;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol.ShowFragmentIdeolFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol.ShowFragmentIdeolFragment2;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Ideol.ShowFragmentIdeolFragment4;
import com.milanix.shilixiaoyuanapp.fragment.homepage.School.ShowFragmentSchoolFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.School.ShowFragmentSchoolFragment6;
import com.milanix.shilixiaoyuanapp.fragment.homepage.School.ShowFragmentSchoolFragment7;
import com.milanix.shilixiaoyuanapp.fragment.homepage.School.ShowFragmentSchoolFragment9;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Society.ShowFragmentSocietyFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Society.ShowFragmentSocietyFragment11;
import com.milanix.shilixiaoyuanapp.fragment.homepage.Society.ShowFragmentSocietyFragment12;

public class ChartFragmentFactory {

    public static ChartFragment getShowFragment(int oneArtId, int towArtId) {
        ChartFragment chartFragment;
        // The class name suffixes do not follow the ids: id 1 gives ShowFragmentArtFragment17 and
        // id 13 gives ShowFragmentBodyFragment14.
        switch (oneArtId) {
            case 1:
                chartFragment = new ShowFragmentArtFragment17();
                break;
            case 2:
                chartFragment = new ShowFragmentArtFragment();
                break;
            case 3:
                chartFragment = new ShowFragmentSchoolFragment();
                break;
            case 4:
                // Ids 4, 19 and 20 all go through ShowFragmentSchoolFragment6.getFrag, and each
                // passes its own id as the argument.
                chartFragment = ShowFragmentSchoolFragment6.getFrag(4);
                break;
            case 5:
                // Ids 5 and 6 share ShowFragmentSchoolFragment7 and differ only in the argument, 1
                // or 2.
                chartFragment = ShowFragmentSchoolFragment7.getFrag(1);
                break;
            case 6:
                chartFragment = ShowFragmentSchoolFragment7.getFrag(2);
                break;
            case 7:
                chartFragment = ShowFragmentSchoolFragment9.getFrag(1);
                break;
            case 8:
                chartFragment = new ShowFragmentSocietyFragment();
                break;
            case 9:
                chartFragment = ShowFragmentIdeolFragment2.getFrag(2);
                break;
            case 10:
                chartFragment = ShowFragmentIdeolFragment2.getFrag(1);
                break;
            case 11:
                chartFragment = new ShowFragmentIdeolFragment4();
                break;
            case 12:
                chartFragment = new ShowFragmentBodyFragment();
                break;
            case 13:
                chartFragment = new ShowFragmentBodyFragment14();
                break;
            case 14:
                chartFragment = new ShowFragmentBodyFragment15();
                break;
            case 15:
                chartFragment = new ShowFragmentBodyFragment16();
                break;
            case 16:
                chartFragment = new ShowFragmentIdeolFragment();
                break;
            case 17:
                chartFragment = new ShowFragmentSocietyFragment11();
                break;
            case 18:
                chartFragment = new ShowFragmentSocietyFragment12();
                break;
            case 19:
                chartFragment = ShowFragmentSchoolFragment6.getFrag(19);
                break;
            case 20:
                chartFragment = ShowFragmentSchoolFragment6.getFrag(20);
                break;
            default:
                // Unknown ids, including 0 and negative values, get the base class with its empty
                // layout id.
                chartFragment = new ChartFragment();
                break;
        }
        // This runs for every branch after creation. For example, getShowFragment(9, 33) returns
        // the getFrag(2) fragment with towArtId 33.
        chartFragment.towArtId = towArtId;
        return chartFragment;
    }
}
