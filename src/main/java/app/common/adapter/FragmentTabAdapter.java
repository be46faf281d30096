package app.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 用于ViewPager的Fragment适配器
 * <p>
 * 使用示例：
 * 
 * <pre>
 * FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(),
 *         fragments, new String[] { getString(R.string.title), getString(R.string.title) });
 * viewPager.setAdapter(adapter);
 * </pre>
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Fragment列表
     */
    public List<Fragment> fragments;

    /**
     * 标题列表
     */
    public final String[] titles;

    /**
     * 构造函数
     *
     * @param manager Fragment管理器
     * @param fragments Fragment列表
     * @param titles 标题数组
     */
    public FragmentTabAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments list alone; titles is not checked against it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException for the later pages.
        return titles[position];
    }
}
