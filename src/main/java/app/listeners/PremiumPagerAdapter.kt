/*
 * Feeds a ViewPager pages built from PageData entries, each with an image background and two
 * texts. instantiateItem inflates a page, adds it to the pager and returns the view as its key.
 * destroyItem removes that view, and isViewFromObject matches views to keys by equality.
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

class PremiumPagerAdapter(val pages: MutableList<PageData>, val context: Context) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = inflater.inflate(R.layout.premium_custom_view_page, null)
        val mImageView: ImageView = view.findViewById(R.id.imageView)!!
        val mTextView: TextView = view.findViewById(R.id.textView)!!
        // textView2 must exist in the page layout; if it is missing, findViewById returns null and
        // the !! check throws.
        val mTextView2: TextView = view.findViewById(R.id.textView2)!!

        mImageView.setBackgroundResource(pages[position].imageResourceId)
        mTextView.text = pages[position].text1
        mTextView2.text = pages[position].text2
        (container as ViewPager).addView(view, 0)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        (container as ViewPager).removeView(item as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * text1 and text2 may be null, and a TextView given null text shows as empty.
     */
    data class PageData(val text1: String?, val text2: String?, val imageResourceId: Int)
}
