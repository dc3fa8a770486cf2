// Stand-in for Pierce Arrow's IRandomModelPart: a model that items can be stuck in.
package piercearrow;

public interface IRandomModelPart {
}
