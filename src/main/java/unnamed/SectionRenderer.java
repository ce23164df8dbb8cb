/*
 * Adds one block of list items to a ListBuilderScope, with kind deciding which list is used and
 * how its items are identified. Kinds 0, 1 and 2 read the primary, secondary and tertiary lists of
 * an ItemGroup payload, and any other kind treats the payload itself as an ArrayList. In every
 * case the item count, an index-based items provider, a type or key provider and a composable
 * block wrapping the row content go to addItems. The token, context and style captured at
 * construction are forwarded to that content.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SectionRenderer implements ScopeFunction {

    /**
     * Selects the branch in renderSection. The payload must be an ItemGroup for 0 to 2 and an
     * ArrayList for any other value, or the cast fails.
     */
    public final int kind;
    public final Object payload;
    public final long token;
    public final Context context;
    public final FilterState style;

    public SectionRenderer(Object payload, long token, Context context, FilterState style, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.token = token;
        this.context = context;
        this.style = style;
    }

    /**
     * Called with the builder scope as receiver, which must be a ListBuilderScope; it returns Unit
     * after adding the items.
     */
    @Override
    public final Object renderSection(Object receiver) {
        int tag = this.kind;
        ListBuilderScope scope = (ListBuilderScope) receiver;
        switch (tag) {
            case 0: {
                Checks.notNullParameter(scope, "$this$Section");
                ItemGroup group = (ItemGroup) this.payload;
                List items = group.primaryItems;
                IndexProvider indexProvider = new IndexProvider(9);
                int size = items.size();
                ItemsProvider itemsProvider = new ItemsProvider(indexProvider, 24, items);
                ItemTypeProvider typeProvider = new ItemTypeProvider(16, items);
                FilterState style = this.style;
                long token = this.token;
                Context context = this.context;
                // The content also receives the group and the same index 0 that picked the primary
                // list.
                SectionContent content = new SectionContent(items, token, context, style, group, 0);
                // The item count is read from the list before adding, so the block covers the
                // list's size at this call.
                scope.addItems(size, itemsProvider, typeProvider, new ComposableBlock(-632812321, content, true));
                return Unit.INSTANCE;
            }
            case 1: {
                Checks.notNullParameter(scope, "$this$Section");
                ItemGroup group = (ItemGroup) this.payload;
                List items = group.secondaryItems;
                IndexProvider indexProvider = new IndexProvider(12);
                int size = items.size();
                ItemsProvider itemsProvider = new ItemsProvider(indexProvider, 27, items);
                ItemTypeProvider typeProvider = new ItemTypeProvider(17, items);
                FilterState style = this.style;
                long token = this.token;
                Context context = this.context;
                SectionContent content = new SectionContent(items, token, context, style, group, 1);
                scope.addItems(size, itemsProvider, typeProvider, new ComposableBlock(-632812321, content, true));
                return Unit.INSTANCE;
            }
            case 2: {
                Checks.notNullParameter(scope, "$this$Section");
                ItemGroup group = (ItemGroup) this.payload;
                List items = group.tertiaryItems;
                IndexProvider indexProvider = new IndexProvider(13);
                int size = items.size();
                ItemsProvider itemsProvider = new ItemsProvider(indexProvider, 28, items);
                ItemTypeProvider typeProvider = new ItemTypeProvider(18, items);
                FilterState style = this.style;
                long token = this.token;
                Context context = this.context;
                SectionContent content = new SectionContent(items, token, context, style, group, 2);
                scope.addItems(size, itemsProvider, typeProvider, new ComposableBlock(-632812321, content, true));
                return Unit.INSTANCE;
            }
            // In the flat-list case a key provider takes the place of the type provider, and
            // ItemContent gets the list in two argument positions.
            default: {
                Checks.notNullParameter(scope, "$this$Section");
                IndexProvider indexProvider = new IndexProvider(11);
                ArrayList list = (ArrayList) this.payload;
                int size = list.size();
                ItemsProvider itemsProvider = new ItemsProvider(indexProvider, 26, list);
                ItemKeyProvider keyProvider = new ItemKeyProvider(9, list);
                FilterState style = this.style;
                long token = this.token;
                Context context = this.context;
                ItemContent content = new ItemContent(list, token, context, style, list);
                scope.addItems(size, itemsProvider, keyProvider, new ComposableBlock(-632812321, content, true));
                return Unit.INSTANCE;
            }
        }
    }
}
