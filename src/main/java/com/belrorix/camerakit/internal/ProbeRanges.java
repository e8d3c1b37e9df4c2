/*
 * Turns a list of lens entries into resource requests, each stamped with an importance time. All
 * entries are sorted by SelectorComparator with a list of priority lens ids; entries whose lens id
 * is in it are primary and use the second range, the rest the first. Each entry becomes one or
 * more candidates carrying a position, the candidates are spread across their range by position,
 * and requests for the same payload are merged so each payload appears once.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ProbeRanges {

    /**
     * Time range used for candidates that are not preferred.
     */
    public static final Pair2 ranges;

    /**
     * Time range used for preferred candidates.
     */
    public static final Pair2 ranges2;

    static {
        RetryPolicy start = RetryPolicy.NONE;
        RetryPolicy end = RetryPolicy.SHORT;
        ranges = new Pair2(start, end);

        start = RetryPolicy.SHORT;
        end = RetryPolicy.LONG;
        ranges2 = new Pair2(start, end);
    }

    public static final List buildTimedItems(
        final List import_items,
        BaseResource resource,
        Consumer2 transform) {

        // 优先的 NonEmptyString 列表
        List urlToClear = DefaultItem.EMPTY_LIST;
        // Only a LensSource contributes a lens id; for any other resource the priority list stays
        // empty and no entry is primary.
        if (resource instanceof LensSource) {
            LensSource response2 = (LensSource) resource;
            ArrayCollection lensIds = new ArrayCollection(new NonEmptyString[]{response2.lensId}, true);
            ArrayList list = new ArrayList(lensIds);
            list.addAll(urlToClear);
            urlToClear = CollectionUtils.toList(new LinkedHashSet(list));
        }

        final Iterable items = CollectionUtils.sortedWith(import_items, new SelectorComparator(urlToClear, 0));
        Set<ProbeCandidate> candidates = new LinkedHashSet<>();

        for (LensEntry item : (Iterable<LensEntry>) items) {
            Object payload = transform.get2(item);
            boolean isPrimary = urlToClear.contains(item.lensId);
            if (payload instanceof SinglePayload) {
                ResourcePayload resource2 = ((SinglePayload) payload).payload;
                if (resource2 != null) {
                    candidates.add(new ProbeCandidate(resource2, isPrimary, 0));
                }
            } else if (payload instanceof MultiPayload) {
                List payloads = ((MultiPayload) payload).payloads;
                if (payloads.isEmpty()) {
                    continue;
                }
                // cnt is the child's position in the payload list, and next is fixed before any
                // adjustment, so the adjustment below changes only the index stored for this
                // child.
                int cnt = 0;
                int idx = 0;
                Iterator payloadIterator = payloads.iterator();
                while (payloadIterator.hasNext()) {
                    int next = cnt + 1;
                    Object child = payloadIterator.next();
                    // For a FileResource whose descriptor kind is not 3, the index drops once idx
                    // lags cnt: three such files in a row get 0, 0 and 0, while two other children
                    // followed by such a file get 0, 1 and 1.
                    if (child instanceof FileResource && ((FileResource) child).descriptor.kind != 3) {
                        int dif = cnt - idx;
                        if (dif > 0) {
                            idx++;
                            cnt -= idx;
                        }
                    }
                    // Every child must be a ResourcePayload, otherwise this cast throws
                    // ClassCastException.
                    ResourcePayload r = (ResourcePayload) child;
                    candidates.add(new ProbeCandidate(r, isPrimary, cnt));
                    cnt = next;
                }
            }
        }

        if (!candidates.isEmpty()) {
            int size = candidates.size();
            Pair2 normalRanges = ranges;
            Pair2 fallbackRanges = ranges2;
            if (size > 1) {
                Map<ResourcePayload, ResourceRequest> resourceProbeRequests = new LinkedHashMap<>();
                int idx = 0;

                ProbeCandidate ite;
                for (Iterator<ProbeCandidate> candidateIterator = candidates.iterator(); candidateIterator.hasNext(); idx++) {
                    ite = candidateIterator.next();
                    // idx goes negative only after int overflow, which is reported as an
                    // ArithmeticException.
                    if (idx >= 0) {
                        ResourcePayload resource1 = ite.resource;
                        boolean isPrimary = ite.primary;
                        int cnt = ite.index;
                        Pair2 pair2 = isPrimary ? fallbackRanges : normalRanges;
                        DownloadProgress s = (DownloadProgress) pair2.first;
                        DownloadProgress e = (DownloadProgress) pair2.second;
                        // 按位置在区间内均分时间，结果限制在 0 到 1000 之间
                        long len = (e.getMillis() - s.getMillis()) / (candidates.size() - 1);
                        // Example: a range of 100 to 700 ms with four candidates gives len 200;
                        // the candidate at idx 2 with index 0 gets 700 - 2*200 = 300 ms, and one
                        // at idx 3 with index 1 also gets 300.
                        long importanceTimeMs = e.getMillis() - (idx - cnt) * len;
                        if (importanceTimeMs < 0) {
                            importanceTimeMs = 0;
                        } else if (importanceTimeMs > 1000) {
                            importanceTimeMs = 1000;
                        }
                        ImportanceConfig importance = new ImportanceConfig(importanceTimeMs, isPrimary);
                        ResourceRequest item = new ResourceRequest(resource1, importance, false);
                        ResourceRequest current = resourceProbeRequests.get(item.payload);
                        // A later request for the same payload replaces the stored one only when
                        // its priority compareTo returns exactly 1; the map keeps the position of
                        // the first request for that payload.
                        if (current == null || item.priority.compareTo(current.priority) == 1) {
                            resourceProbeRequests.put(item.payload, item);
                        }
                    } else {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                }

                return CollectionUtils.toList(resourceProbeRequests.values());
            }
            if (candidates.size() == 1) {
                // 单个候选直接取区间终点
                ProbeCandidate ite = (ProbeCandidate) CollectionUtils.first(candidates);
                ResourcePayload resource1 = ite.resource;
                boolean isPrimary = ite.primary;
                long importanceTimeNs = ((DownloadProgress) (isPrimary ? fallbackRanges : normalRanges).second).getMillis();
                ImportanceConfig importance = new ImportanceConfig(importanceTimeNs, isPrimary);
                ResourceRequest item = new ResourceRequest(resource1, importance, false);
                List result = Collections.singletonList(item);
                Intrinsics.checkNotNullExpressionValue(result, "singletonList(element)");
                return result;
            }
        }

        // Reached when nothing produced a candidate, such as an empty input or payloads that are
        // neither a SinglePayload with a resource nor a non-empty MultiPayload.
        return DefaultItem.EMPTY_LIST;
    }
}
