/*
 * Drives three different RecyclerView lists from one class, chosen once by the constructor through
 * mode: 0 shows a grid of image URLs, 1 shows a letter index for a manufacturer filter screen, and
 * 2 shows a category header followed by its subcategories. model is untyped, and every callback
 * casts it to what its mode expects (an ArrayList of strings, a ScreenManufactorFragment or a
 * CateItem), so model must match the mode. In mode 1, binding the selected letter also refills the
 * fragment's manufacturer list adapter.
 */
package adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.bean.common.CateItem;
import com.daltaro.guoling.bean.common.ManufactorItem;
import com.daltaro.guoling.main.page_home.goods_list.screen.company.CharViewHolder;
import com.daltaro.guoling.main.page_home.goods_list.screen.company.ScreenAdapter;
import com.daltaro.guoling.main.page_home.goods_list.screen.company.ScreenManufactorFragment;
import com.daltaro.guoling.module.columnclinic.JalsaNiaActivity;
import com.daltaro.guoling.tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Fixed per instance; every override switches on it, so one adapter never mixes layouts of
     * different modes.
     */
    public final int mode;
    /**
     * Read by cast on every bind and count, so replacing it with another type for the same mode
     * fails at runtime.
     */
    public Object model;
    /**
     * Cast to BaseActivity in mode 0 and JalsaNiaActivity in mode 2; mode 1 only uses it to
     * inflate.
     */
    public Context context;
    
    public MultiTypeAdapter(BaseActivity context, ArrayList<String> models) {
        super();
        this.mode = 0;
        this.context = context;
        this.model = models;
    }
    
    /**
     * The fragment's manufactors list sets the row count, and its selectedIndex picks the
     * highlighted row.
     */
    public MultiTypeAdapter(ScreenManufactorFragment screenManufactorFragment, Context context) {
        this.mode = 1;
        model = screenManufactorFragment;
        this.context = context;
    }
    
    /**
     * Mode 2 starts with no model and no context; both must be assigned before the list is laid
     * out, and context must be a JalsaNiaActivity.
     */
    public MultiTypeAdapter() {
        this.mode = 2;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        switch (this.mode) {
          case 0: {
              BaseActivity context = (BaseActivity) this.context;
              return new ImageViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_grid_img_1, parent, false));
          }
          case 1: {
              View view = LayoutInflater.from(context).inflate(R.layout.item_screen_company_title, parent, false);
              return new CharViewHolder(this, view);
          }
          default: {
              JalsaNiaActivity activity = (JalsaNiaActivity) context;
              RecyclerView.ViewHolder iViewHolder;
              // viewType 1 comes only from position 0 (see getItemViewType), so the header layout
              // is used once and all later rows get group holders.
              if (viewType == 1) {
                  View view = LayoutInflater.from(activity).inflate(R.layout.item_cate_content_top, parent, false);
                  iViewHolder = new jalsania.CateImageViewHolder(this, view);
              } else {
                  View view = LayoutInflater.from(activity).inflate(R.layout.item_cate_content_item, parent, false);
                  iViewHolder = new jalsania.CateGroupViewHolder(this, view);
              }
              return iViewHolder;
          }
        }
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        
        switch (this.mode) {
          case 0:
              ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
              // The URL is kept on the holder so its click handler can pass it to the preview
              // screen.
              final String url = imageViewHolder.url = (String) ((ArrayList) model).get(position);
              ImageLoader.loadImageWithPlaceholder(imageViewHolder.imageView, url, R.drawable.icon_img_default_1, R.drawable.icon_img_default_1);
              break;
          case 1:
              CharViewHolder _holder = (CharViewHolder) holder;
              _holder.position = position;
              TextView charView = _holder.tv_char;
              // Rows 0 to 25 show A to Z, since 65 is 'A': position 2 gives 65 + 2 = 'C'. Position
              // 26 and above all show "~".
              if (position < 26) {
                  char c = (char) (65 + position);
                  charView.setText(""+c);
              } else {
                  charView.setText("~");
              }
              
              final int selectedIndex = ((ScreenManufactorFragment)_holder.adapter.model).selectedIndex;
              // Each time the selected row is bound it refills the manufacturer list from the
              // ManufactorItem at selectedIndex, clearing the shared list in place first. A null
              // manufacturer list leaves it empty.
              if (_holder.position == selectedIndex) {
                  //更新厂商
                  ScreenAdapter manufactorAdapter = ((ScreenManufactorFragment)_holder.adapter.model).manufactorAdapter;
                  List<String> manufactors = ((ManufactorItem) ((ScreenManufactorFragment)_holder.adapter.model).manufactors.get(selectedIndex)).getManufacturers();
                  ArrayList<String> data = (ArrayList<String>) manufactorAdapter.data;
                  data.clear();
                  if (manufactors != null) {
                      data.addAll(manufactors);
                  }
                  // The manufacturer adapter is told to redraw because its data list was changed
                  // in place.
                  manufactorAdapter.notifyDataSetChanged();
                  charView.setTextColor(Color.parseColor("#ff0000"));
                  charView.setBackgroundResource(R.drawable.bg_item_screen_char_s);
              } else {
                  charView.setTextColor(Color.parseColor("#454545"));
                  charView.setBackgroundResource(R.drawable.bg_item_screen_char);
              }
              break;
          default:
              // Position 0 is the header; position p maps to subList entry p - 1, so position 3
              // binds entry 2. The size >= position check keeps p - 1 in range; otherwise the row
              // is bound with an empty name and a null item.
              if (position > 0) {
                  if (model != null && ((CateItem) model).getSubList() != null && ((CateItem) model).getSubList().size() >= position) {
                      jalsania.CateGroupViewHolder cateGroupViewHolder = (jalsania.CateGroupViewHolder) holder;
                      final String categoryName = ((CateItem) model).getCategoryName();
                      final CateItem cateItem = (CateItem) ((CateItem) model).getSubList().get(position - 1);
                      cateGroupViewHolder.bindData(categoryName, cateItem);
                  } else {
                      jalsania.CateGroupViewHolder cateGroupViewHolder = (jalsania.CateGroupViewHolder) holder;
                      cateGroupViewHolder.bindData("", null);
                  }
              } else {
                  // The header gets the whole CateItem. When model is null it shows the default
                  // goods icon and leaves the count text as it was.
                  jalsania.CateImageViewHolder cateImageViewHolder = (jalsania.CateImageViewHolder) holder;
                  final CateItem cateItem = ((CateItem) model);
                  cateImageViewHolder.cateItem = cateItem;
                if(cateItem != null) {
                  ImageLoader.loadImageWithDefault(cateImageViewHolder.imageView, cateItem.getIcon());
                    String count = "全部：" + cateItem.getCount() + "种";
                    cateImageViewHolder.countView.setText(count);
                }else {
                    cateImageViewHolder.imageView.setImageResource(R.drawable.icon_default_goods);
                }
              }
              break;
          
        }
        
    }
    
    @Override
    public final int getItemCount() {
        switch (this.mode) {
          case 0:
              return ((ArrayList) model).size();
          case 1:
              return ((ScreenManufactorFragment)model).manufactors.size();
          // Any other mode falls through to the mode 2 count.
          default:
          case 2:
              // The header row is always counted: 4 subcategories give 5 rows, and a null model or
              // subList gives 1.
              return ((model != null && ((CateItem) model).getSubList() != null) ? ((CateItem) model).getSubList().size() + 1 : 1);
        }
        
    }
    
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
          case 2:
              // Only mode 2 splits types. The other modes return the default type, which
              // onCreateViewHolder ignores.
              return  position== 0 ? 1:2;
        }
        return super.getItemViewType(position);
    }
}
