/*
 * Stand-in for the client of the remote sequence-database server, which no registry serves. It
 * has only the members this project calls and answers them from a local flat file instead of the
 * server: the file named by the system property seqhound.data, by default stubs/seqhound.data
 * relative to the working directory. One record a line, tab-separated: gi, 3D structure exists
 * (true/false), conserved-domain ids (comma-separated), reference ids as id:type (comma-separated),
 * definition line, sequence. Lines starting with # are skipped.
 */
package org.norvaza.seqhound;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeqHound {

	private List<String[]> records = new ArrayList<String[]>();

	public SeqHound() {
	}

	/**
	 * Loads the data file; both arguments are ignored by this stand-in. A missing or unreadable
	 * file throws.
	 */
	public void SHoundInit(boolean netEntrezOnToo, String appName) throws IOException {
		String dataFile = System.getProperty("seqhound.data", "stubs/seqhound.data");
		records = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(dataFile))) {
			if (line.length() > 0 && !line.startsWith("#")) {
				records.add(line.split("\t", -1));
			}
		}
	}

	/** FASTA text of the record, or null for an unknown gi. */
	public String SHoundGetFasta(int gi) {
		String[] record = findRecord(gi);
		if (record == null) {
			return null;
		}
		return ">gi|" + gi + " " + record[4] + "\n" + record[5];
	}

	public boolean SHound3DExists(int gi) {
		String[] record = findRecord(gi);
		return record != null && Boolean.parseBoolean(record[1]);
	}

	/** The reference ids of the given type over the gis, in order; null when there are none. */
	public int[] SHoundGetReferenceIDFromGiList(int[] gis, int referenceType) {
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < gis.length; i++) {
			String[] record = findRecord(gis[i]);
			if (record == null) {
				continue;
			}
			for (String reference : splitList(record[3])) {
				String[] idAndType = reference.split(":");
				if (Integer.parseInt(idAndType[1]) == referenceType) {
					ids.add(Integer.valueOf(idAndType[0]));
				}
			}
		}
		return toIntArray(ids);
	}

	/** The gis of the records annotated with any of the domain ids, in file order; null when none. */
	public int[] SHoundGiFromCDDIDList(String[] cddIds) {
		List<String> wanted = Arrays.asList(cddIds);
		List<Integer> gis = new ArrayList<Integer>();
		for (String[] record : records) {
			for (String domain : splitList(record[2])) {
				if (wanted.contains(domain)) {
					gis.add(Integer.valueOf(record[0]));
					break;
				}
			}
		}
		return toIntArray(gis);
	}

	private String[] findRecord(int gi) {
		for (String[] record : records) {
			if (Integer.parseInt(record[0]) == gi) {
				return record;
			}
		}
		return null;
	}

	private static String[] splitList(String field) {
		return field.length() == 0 ? new String[0] : field.split(",");
	}

	private static int[] toIntArray(List<Integer> values) {
		if (values.isEmpty()) {
			return null;
		}
		int[] array = new int[values.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = values.get(i).intValue();
		}
		return array;
	}

}
