package org.norvaza.seqhound;

/**
 * Annotated with the Gene Ontology is an annotation possessed by a protein sequence.
 * Study of the annotation allows one to more completely appreciate the function of the 
 * protein, and we can highlight related proteins that are coded by sequences in similar 
 * biological processes.
 */
public class GoAnnotation {
    /** indicates the annotation is of the molecular function class. */
    private static final int MOLECULAR_FUNCTION = 1;
    /** indicates the annotation is of the biologic process class. */
    private static final int BIOLOGIC_PROCESS = 2;
    /** indicates the annotation is of the cellular component class. */
    private static final int CELL_COMPONENT = 3;

    /**
     * The goId field is reached through getGoid and setGoid.
     */
    private int goId;
    /**
     * Any int is accepted here and in the setter; the constants 1 to 3 name the three annotation
     * classes.
     */
    private int classification;
    private String description;

    /**
     * Stores the values exactly as given, with no check of classification or description.
     */
    public GoAnnotation(int goId, int classification, String description) {
        this.goId = goId;
        this.classification = classification;
        this.description = description;
    }

    /**
     * Setter for the goId property.
     */
    public void setGoid(int i) {
        goId = i;
    }

    /**
     * Setter for the Description property.
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Setter for for the classification property.
     */
    public void setClassification(final int i) {
        classification = i;
    }

    /**
     * Getter for the goId property.
     */
    public int getGoid() {
        return goId;
    }

    /**
     * Getter for the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Getter for the classification.
     */
    public int getClassification() {
        return classification;
    }

}
