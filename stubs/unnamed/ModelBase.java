package unnamed;

/** Stands in for the model base class of the unidentified library that ViewModelHolder was copied from. */
public abstract class ModelBase {
}
