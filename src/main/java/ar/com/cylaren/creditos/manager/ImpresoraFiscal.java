package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.model.Credito;

/** The comercio's fiscal printer. */
public interface ImpresoraFiscal {

	void facturar(Credito credito);

	void cierreZ();
}
