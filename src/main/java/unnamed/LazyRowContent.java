/*
 * Supplies lambdas chosen by variant. Variants 0 and 2 receive a ListBuilderScope and add items to
 * a lazy row. Variant 1 receives a submitted name, creates or renames a list in a ProfileStore,
 * then updates three MutableStates. The Object fields hold different types per variant and are
 * cast back in invoke, so each constructor call must pair the variant with the types its branch
 * expects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import unnamed.catalogue.FilterState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LazyRowContent implements Function1 {
    public final int variant;
    public final Object repository;
    public final Object source;
    public final MutableState nameState;
    public final MutableState errorState;
    public final Object extra;
    public final Object profile;

    /**
     * Used for variants 0 and 1. In variant 0, source is the item list and extra the list for the
     * trailing chips item. In variant 1, source is the id of the list being edited and extra a
     * MutableState holding an Integer counter.
     */
    public LazyRowContent(Object source, ProfileStore repository, ChildProfile profile, MutableState nameState, MutableState errorState, Object extra, int variant) {
        this.variant = variant;
        this.source = source;
        this.repository = repository;
        this.profile = profile;
        this.nameState = nameState;
        this.errorState = errorState;
        this.extra = extra;
    }

    /**
     * Fixes variant 2. Here profile holds the MutableState of FilterState that the chips read, not
     * a ChildProfile.
     */
    public LazyRowContent(CatalogState source, FilterOptions extra, ListHolder repository, MutableState nameState, MutableState errorState, MutableState profile) {
        this.variant = 2;
        this.source = source;
        this.extra = extra;
        this.repository = repository;
        this.nameState = nameState;
        this.errorState = errorState;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object var1) {
        switch(this.variant) {
            case 0: {
                // Adds one item per entry of source, keyed by ItemsProvider and typed by
                // ItemTypeProvider. It then adds an item built from errorState and a last chips
                // item built from extra and nameState. count is read once, so the row uses the
                // list size at this call.
                ListBuilderScope $this$LazyRow = (ListBuilderScope)var1;
                Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
                ListFactory keySelector = new ListFactory(11);
                List items = (List)this.source;
                int count = items.size();
                ItemsProvider itemKey = new ItemsProvider(keySelector, 4, items);
                ItemTypeProvider itemType = new ItemTypeProvider(8, items);
                ChildProfile profile = (ChildProfile)this.profile;
                MutableState nameState = this.nameState;
                ProfileStore repository = (ProfileStore)this.repository;
                GroupContent itemContent = new GroupContent(items, repository, profile, nameState, 1);
                $this$LazyRow.addItems(count, itemKey, itemType, new ti(-632812321, itemContent, true));
                MutableState errorState = this.errorState;
                FilterItemContent addItemContent = new FilterItemContent(3, errorState);
                LazyListScope.item($this$LazyRow, null, new ti(-562404126, addItemContent, true), 3);
                List extraItems = (List)this.extra;
                ListChipsContent extraContent = new ListChipsContent(extraItems, nameState, 0);
                LazyListScope.item($this$LazyRow, null, new ti(-1697788665, extraContent, true), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                String sourceId = (String)this.source;
                ProfileStore repository = (ProfileStore)this.repository;
                ChildProfile profile = (ChildProfile)this.profile;
                MutableState nameState = this.nameState;
                MutableState errorState = this.errorState;
                MutableState counter = (MutableState)this.extra;
                String name = (String)var1;
                Intrinsics.checkNotNullParameter(name, "name");
                // An empty id means a new list is created, and its id is written to nameState.
                if (sourceId.length() == 0) {
                    nameState.setValue(repository.createList(profile.id, name).id);
                } else {
                    String profileId = profile.id;
                    // Holding the repository's monitor keeps the getLists read and the saveLists
                    // write from interleaving with other code synchronized on the same repository.
                    synchronized(repository) {
                        Intrinsics.checkNotNullParameter(profileId, "profileId");
                        // The main list cannot be renamed.
                        if (!sourceId.equals("main")) {
                            Iterable lists = CollectionsKt.toList(repository.getLists(profileId));
                            int capacity = CollectionsKt.collectionSizeOrDefault(lists, 10);
                            ArrayList renamed = new ArrayList<>(capacity);
                            // Copies every list in order and replaces only the entry whose id
                            // matches sourceId, keeping its id and position.
                            for (UserList entry : (Iterable<UserList>)lists) {
                                if (entry.id.equals(sourceId)) {
                                    // Trims, then keeps at most 40 characters: "  Films  " becomes
                                    // "Films", and a 50-character name loses its last 10.
                                    String trimmedName = StringsKt.take(StringsKt.trim(name).toString(), 40);
                                    String entryId = entry.id;
                                    entry = new UserList(entryId, trimmedName);
                                }
                                renamed.add(entry);
                            }
                            repository.saveLists(profileId, renamed);
                        }
                    }
                }

                // Runs after both create and rename, including when sourceId is "main": the error
                // is cleared and the counter goes up by one, for example from 3 to 4.
                errorState.setValue(null);
                counter.setValue(((Number)counter.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
            default: {
                ListBuilderScope $this$LazyRow = (ListBuilderScope)var1;
                Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
                MutableState nameState = this.nameState;
                ListHolder repository = (ListHolder)this.repository;
                MutableState errorState = this.errorState;
                LeadingItemContent leadingContent = new LeadingItemContent(repository, nameState, errorState, 3);
                LazyListScope.item($this$LazyRow, null, new ti(1848543120, leadingContent, true), 3);
                // Counts distinct entries across all groups. Groups [a, b] and [a] give {a, b},
                // size 2, so the header is shown; one distinct value or none hides it.
                int distinctCount = CollectionsKt.toSet(CollectionUtils.flatten(((CatalogState)this.source).groups)).size();
                MutableState filterState = (MutableState)this.profile;
                if (distinctCount > 1) {
                    HeaderContent headerContent = new HeaderContent(filterState, errorState);
                    LazyListScope.item($this$LazyRow, null, new ti(2031391915, headerContent, true), 3);
                }

                // One chip per filter that this catalog offers.
                FilterOptions options = (FilterOptions)this.extra;
                // Each available flag adds its own FilterItemContent, variants 9 to 12, all
                // sharing filterState.
                if (options.firstAvailable) {
                    FilterItemContent chip = new FilterItemContent(9, filterState);
                    LazyListScope.item($this$LazyRow, null, new ti(-1027921950, chip, true), 3);
                }

                if (options.secondAvailable) {
                    FilterItemContent chip = new FilterItemContent(10, filterState);
                    LazyListScope.item($this$LazyRow, null, new ti(1261554467, chip, true), 3);
                }

                if (options.thirdAvailable) {
                    FilterItemContent chip = new FilterItemContent(11, filterState);
                    LazyListScope.item($this$LazyRow, null, new ti(-743936412, chip, true), 3);
                }

                if (options.fourthAvailable) {
                    FilterItemContent chip = new FilterItemContent(12, filterState);
                    LazyListScope.item($this$LazyRow, null, new ti(1545540005, chip, true), 3);
                }

                // The reset chip, variant 13, appears when a selection is set or any of the four
                // filters is active. The state is read while the row content is built.
                FilterState value = (FilterState)filterState.getValue();
                if (value.selection != null || value.firstActive || value.secondActive || value.thirdActive || value.fourthActive) {
                    FilterItemContent chip = new FilterItemContent(13, filterState);
                    LazyListScope.item($this$LazyRow, null, new ti(-459950874, chip, true), 3);
                }

                return Unit.INSTANCE;
            }
        }
    }

}
