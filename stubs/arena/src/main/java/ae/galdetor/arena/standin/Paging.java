// Part of the Arena stand-in: the one helper that searches, sorts and pages what a paginated query asks for.
package ae.galdetor.arena.standin;

import ae.galdetor.arena.common.event.pagination.PaginationEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Columns name a row's properties as its JSON form shows them; "a_b" or "a.b" is property b of
 * property a. The interface status columns ("iff_operationalStatus", "iff_status") are the stored
 * status of the row's device.
 * A keyword "equal_3", "more_3", "moreEqual_3", "less_3" or "lessEqual_3" on a numeric column
 * compares numbers; any other keyword matches text that contains it, ignoring case. A row count of
 * 0 asks for every row.
 */
public class Paging {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static void page(PaginationEvent event, List<?> rows) {
		List<Object> matching = new ArrayList<>();
		for (Object row : rows) {
			if ("none".equals(event.getSearchColumn()) || event.getSearchKeywords() == null
					|| matches(column(row, event.getSearchColumn()), event.getSearchKeywords())) {
				matching.add(row);
			}
		}
		Comparator<Object> order = Comparator.comparing(row -> column(row, event.getOrderColumnName()), Paging::compare);
		matching.sort("desc".equals(event.getOrderBy()) ? order.reversed() : order);

		if (event.isQueryTotalCount()) {
			event.setTotalCountCache(matching.size());
		}
		int from = Math.max(0, (event.getPage() - 1) * event.getRowCount());
		int to = event.getRowCount() == 0 ? matching.size() : Math.min(matching.size(), from + Math.max(0, event.getRowCount()));
		event.setResult(from < to ? new ArrayList<>(matching.subList(from, to)) : new ArrayList<>());
	}

	private static JsonNode column(Object row, String column) {
		JsonNode node = MAPPER.valueToTree(row);
		if (column == null) {
			return null;
		}
		if (column.matches("iff[_.].+")) {
			column = (node.has("ap") ? "ap_" : "") + "deviceStatus_status";
		}
		if (node.has(column)) {
			return node.get(column);
		}
		for (String part : column.split("[_.]")) {
			node = node == null ? null : node.get(part);
		}
		return node;
	}

	private static boolean matches(JsonNode value, String keywords) {
		if (value == null || value.isNull()) {
			return false;
		}
		String[] item = keywords.split("_", 2);
		if (value.isNumber() && item.length == 2) {
			try {
				int sign = Double.compare(value.asDouble(), Double.parseDouble(item[1]));
				switch (item[0]) {
				case "equal":
					return sign == 0;
				case "more":
					return sign > 0;
				case "moreEqual":
					return sign >= 0;
				case "less":
					return sign < 0;
				case "lessEqual":
					return sign <= 0;
				default:
				}
			} catch (NumberFormatException e) {
				// not a number: compared as text below
			}
		}
		return value.asText().toLowerCase(Locale.ROOT).contains(keywords.toLowerCase(Locale.ROOT));
	}

	private static int compare(JsonNode a, JsonNode b) {
		boolean aNull = a == null || a.isNull();
		boolean bNull = b == null || b.isNull();
		if (aNull || bNull) {
			return Boolean.compare(!aNull, !bNull);
		}
		if (a.isNumber() && b.isNumber()) {
			return Double.compare(a.asDouble(), b.asDouble());
		}
		return a.asText().compareToIgnoreCase(b.asText());
	}
}
