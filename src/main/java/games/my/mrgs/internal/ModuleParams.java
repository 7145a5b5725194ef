package games.my.mrgs.internal;

/**
 * Settings of an SDK module, handed to MRGService.service.
 */
public interface ModuleParams {
    ModuleParams copy();
}
