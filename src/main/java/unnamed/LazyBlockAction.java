/*
 * Implements Action as one class whose invoke runs one of several behaviours, picked by the branch
 * number fixed at construction. The three untyped fields context, data and listener are cast to
 * whatever that branch expects. Some branches fill a lazy list scope with rows, some show a popup
 * or toggle filter state, and the default one rewrites a JSON object's news list. A field whose
 * runtime type does not match its branch fails with a ClassCastException inside invoke, which is
 * then rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class LazyBlockAction implements Action {
   /**
    * Values 0 to 8 each have their own case in invoke, and any other value falls through to the
    * default news-filtering case.
    */
   public final int branch;
   public final Object context;
   public final Object data;
   public final Object listener;

   /**
    * The parameter order differs from the field order: the listener comes third and the String
    * data comes last.
    */
   public LazyBlockAction(int branch, Object context, Object listener, String data) {
      this.branch = branch;
      this.context = context;
      this.data = data;
      this.listener = listener;
   }

   /**
    * This overload takes data first and branch last; the overloads are told apart only by their
    * parameter types.
    */
   public LazyBlockAction(Object data, Object context, Object listener, int branch) {
      this.branch = branch;
      this.data = data;
      this.context = context;
      this.listener = listener;
   }

   /**
    * Always uses branch 7, so data must be the row list and listener an Action for the LazyColumn
    * case.
    */
   public LazyBlockAction(ArrayList data, Action listener, Object context) {
      this.branch = 7;
      this.data = data;
      this.listener = listener;
      this.context = context;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         Unit unit = Unit.INSTANCE;
         Object listener = this.listener;
         Object data = this.data;
         Object context = this.context;
         List items;
         switch (this.branch) {
            case 0:
               // Unboxing a null arg throws a NullPointerException here and in branch 6.
               boolean enabled = (Boolean)arg;
               Navigator.setNotificationsEnabled((String)data, (Context)context, (Action)listener, enabled);
               break;
            case 1:
               LazyListScope rowScope = (LazyListScope)arg;
               Intrinsics.checkNotNullParameter(rowScope, "$this$LazyRow");
               List entries = ((ListState)data).entries;
               rowScope.items(entries.size(), new ItemProvider(new ListFactory(6), 20, entries), new ContentTypeProvider(4, entries), new ComposableLambdaImpl(-632812321, new ItemContent(entries, (Theme)context, (Action)listener, 0), true));
               break;
            case 2:
               ListState selected = (ListState)arg;
               Intrinsics.checkNotNullParameter(selected, "it");
               // The list is read from the MutableState at call time, so the popup receives the
               // current value rather than one captured earlier.
               items = (List)((MutableState)listener).getValue();
               PopupHelper.show((Host)data, (Context)context, selected, items);
               break;
            case 3:
               LazyListScope filteredScope = (LazyListScope)arg;
               Intrinsics.checkNotNullParameter(filteredScope, "$this$LazyRow");
               ArrayList matching = new ArrayList();
               Iterator entryIterator = ((ArrayList)context).iterator();

               // This keeps the entries whose key equals data; for example, keys a, b, a with data
               // "a" give two matching items. A null key throws, and a null data simply matches
               // nothing.
               while(entryIterator.hasNext()) {
                  Object entry = entryIterator.next();
                  if (((EntryItem)entry).key.equals((String)data)) {
                     matching.add(entry);
                  }
               }

               filteredScope.items(matching.size(), new ItemProvider(new ListFactory(7), 26, matching), new ItemContentType(4, matching), new ComposableLambdaImpl(-632812321, new ListItemContent(matching, (MutableState)listener, 0), true));
               break;
            case 4:
               ListState target = (ListState)arg;
               Intrinsics.checkNotNullParameter(target, "it");
               items = ((ListHolder)listener).items;
               PopupHelper.show((Host)data, (Context)context, target, items);
               break;
            case 5:
               LazyListScope headerScope = (LazyListScope)arg;
               Intrinsics.checkNotNullParameter(headerScope, "$this$LazyRow");
               MutableState filter = (MutableState)data;
               // Items are added in display order: a filter item, then a header only while the
               // context state holds a non-null value, then a second filter item, then one item
               // per list element.
               LazyListScope.item(headerScope, null, new ComposableLambdaImpl(502009635, new FilterItemContent(4, filter), true), 3);
               HeaderInfo header = (HeaderInfo)((MutableState)context).getValue();
               if (header != null) {
                  LazyListScope.item(headerScope, null, new ComposableLambdaImpl(-1488658171, new HeaderContent(header, 1, filter), true), 3);
               }

               LazyListScope.item(headerScope, null, new ComposableLambdaImpl(-729641254, new FilterItemContent(5, filter), true), 3);
               items = (List)((MutableState)listener).getValue();
               headerScope.items(items.size(), new ItemsProvider(new ListFactory(16), 7, items), new ContentTypeProvider(11, items), new ComposableLambdaImpl(-632812321, new ItemContentBinder(items, filter, 2), true));
               break;
            case 6:
               boolean checked = (Boolean)arg;
               MutableState filterState = (MutableState)context;
               // When unchecked, the stored FilterState is replaced by a copy. When checked, the
               // loading flag is set to true before LoadTask is launched in the coroutine scope
               // held in data.
               if (!checked) {
                  List options = ProfileEditor.timeLimitOptions;
                  filterState.setValue(FilterState.copy((FilterState)filterState.getValue(), null, 0, false, null, null, null, null, null, null, 0, null, 0, 8183));
               } else {
                  List options = ProfileEditor.timeLimitOptions;
                  MutableState loading = (MutableState)listener;
                  loading.setValue(Boolean.TRUE);
                  BuildersKt.launch$default((CoroutineScope)data, null, null, new LoadTask(filterState, loading, null), 3);
               }
               break;
            case 7:
               LazyListScope columnScope = (LazyListScope)arg;
               Intrinsics.checkNotNullParameter(columnScope, "$this$LazyColumn");
               ArrayList rows = (ArrayList)data;
               columnScope.items(rows.size(), new ItemsProvider(new IndexProvider(8), 20, rows), new ItemContentType(6, rows), new ComposableLambdaImpl(-632812321, new ItemContent(rows, (Action)listener, context), true));
               break;
            case 8:
               LazyListScope sectionScope = (LazyListScope)arg;
               Intrinsics.checkNotNullParameter(sectionScope, "$this$Section");
               ItemGroup group = (ItemGroup)data;
               ArrayList groupItems = group.items;
               // An empty group still gets a single EmptyContent item, followed by an items call
               // with a count of zero.
               if (groupItems.isEmpty()) {
                  LazyListScope.item(sectionScope, null, EmptyContent.content, 3);
               }

               sectionScope.items(groupItems.size(), new ItemsProvider(new IndexProvider(10), 25, groupItems), new ItemContentType(8, groupItems), new ComposableLambdaImpl(-632812321, new GroupContent(groupItems, (Context)context, (FilterState)listener, group), true));
               break;
            default:
               // The default case reads news items for the key in data, drops every item whose id
               // equals listener, and writes the rest into arg under "news", replacing any
               // existing value. For example, ids x, y, z with listener "y" give an array holding
               // x and z.
               JSONObject json = (JSONObject)arg;
               Intrinsics.checkNotNullParameter(json, "o");
               Iterable news = ((JsonSource)context).readItems((String)data);
               Collection remaining = (Collection)(new ArrayList());
               Iterator newsIterator = news.iterator();

               while(newsIterator.hasNext()) {
                  Object item = newsIterator.next();
                  if (!Intrinsics.areEqual(((NewsItem)item).id, (String)listener)) {
                     remaining.add(item);
                  }
               }

               news = (Iterable)remaining;
               // The capacity is presized to the filtered collection's size, or to 10 if that size
               // is not known.
               Collection serialized = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(news, 10)));
               newsIterator = news.iterator();

               while(newsIterator.hasNext()) {
                  serialized.add(JsonSource.toJson((NewsItem)newsIterator.next()));
               }

               json.put("news", new JSONArray(serialized));
         }

         return unit;
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves invoke as the same object, with no wrapping.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of erasure the cast to T is never checked at runtime, so the original throwable is
      // thrown as-is. The RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
