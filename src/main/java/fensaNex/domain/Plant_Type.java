package fensaNex.domain;

/**
 * Enum to specify the two plant types possible in this model.
 *
 */
public enum Plant_Type {
    /**
     * For SHRUB, Plant.putComponentTraits uses the crown radius as the trunk radius.
     */
    SHRUB, TREE
}
