/*
 * Hooks the start of the target class's onDeath so InvDeathMod.recordDeath receives the dying
 * instance before onDeath's own code runs.
 */
package com.example.invdeath.mixin;

import com.example.invdeath.InvDeathMod;

import net.minecraft.class_1282;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_3222.class)
public class ServerPlayerEntityMixin {

    /**
     * HEAD runs this before the original body, so recordDeath sees state unchanged by onDeath.
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void invdeath$captureInventory(class_1282 damageSource, CallbackInfo ci) {
        // Casting through Object is needed because the compiler types this as the mixin class,
        // which is merged into class_3222 at runtime.
        InvDeathMod.recordDeath(((net.minecraft.class_3222) (Object) this));
    }
}
