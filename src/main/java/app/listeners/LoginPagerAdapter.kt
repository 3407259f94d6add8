/*
 * Supplies a ViewPager with one inflated page per PageData entry, each showing an image background
 * and a text. instantiateItem builds a page view, adds it to the pager and returns that view as
 * the page key. destroyItem removes the view, and isViewFromObject matches views to keys by
 * equality.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dradadex.unfollow.R

class LoginPagerAdapter(val pages: MutableList<PageData>, val context: Context) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // No parent is given here, so the view is attached only by the addView call below.
        val view: View = inflater.inflate(R.layout.login_custom_view_page, null)
        val mImageView: ImageView = view.findViewById(R.id.imageView)!!
        val mTextView: TextView = view.findViewById(R.id.textView)!!

        mImageView.setBackgroundResource(pages[position].imageResourceId)
        mTextView.text = pages[position].text
        (container as ViewPager).addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (container as ViewPager).removeView(item as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Each page's key is its own view, so this check only matches a page to the view created for
     * it.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    data class PageData(val text: String?, val imageResourceId: Int)
}
