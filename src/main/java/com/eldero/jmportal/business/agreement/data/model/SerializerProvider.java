/*
 * Returns AgreementDataSerializer.INSTANCE as the KSerializer for AgreementData.
 */
package com.eldero.jmportal.business.agreement.data.model;

import org.jetbrains.annotations.NotNull;

import serialization.KSerializer;

public final class SerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return AgreementDataSerializer.INSTANCE;
    }
}
