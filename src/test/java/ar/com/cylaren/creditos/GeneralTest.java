/*
 * Integration tests for the general operations. They cover external page lookups and a DBF client
 * import that runs in the background and is polled until it finishes. They also check application
 * state, the fiscal Z closing, and cache release followed by a mass recalculation that restores a
 * client's mora. The last test deletes NRO_COMERCIO, which ServidorTest restores before the next
 * test.
 */
package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.Cliente;
import com.linuxense.javadbf.*;
import java.io.ByteArrayOutputStream;
import java.nio.file.*;
import org.junit.Test;

public class GeneralTest extends ServidorTest {

	@Test
	public void paginas() throws Exception {
		igual("r=3", "general.listaDePaginas");
		igual("r[1].valor=https://constancias.example/cuil?cuil=20123456786", "general.consultarPagina", 1, "12345678", true);
		igual("r[0].valor=27-12345678-0", "general.consultarPagina", 2, "12345678", false);
		igual("r[0].valor=23-10000005-9", "general.consultarPagina", 1, "10000005", true);
		igual("r[0].valor=23-10000002-4", "general.consultarPagina", 1, "10000002", false);
		// Page 3 returns an empty list for the same document.
		igual("r=0", "general.consultarPagina", 3, "12345678", true);
	}

	@Test
	public void importacionDbf() throws Exception {
		ByteArrayOutputStream archivo = new ByteArrayOutputStream();
		DBFWriter escritor = new DBFWriter(archivo);
		// Builds an in-memory DBF with two 9-character fields and two records; both records are
		// expected to be imported.
		escritor.setFields(new DBFField[] { new DBFField("DOCUMENTO", DBFDataType.CHARACTER, 9), new DBFField("NOMBRE", DBFDataType.CHARACTER, 9) });
		escritor.addRecord(new Object[] { "70100100", "Diaz Rosa" });
		escritor.addRecord(new Object[] { "70100101", "Diaz Juan" });
		escritor.close();
		assertEquals("Importacion terminada: 2 clientes importados de 2 registros", importar(archivo.toByteArray()));
		igual("r.strNombreCompleto=Diaz Rosa", "clientes.buscar", "70100100");
		// A single byte is not a DBF file, so the import ends with a status starting with "Error".
		assertTrue(importar(new byte[] { 1 }).startsWith("Error"));
	}

	/**
	 * Starts the import, then polls its status every 100 ms, up to 100 times (about 10 seconds),
	 * while the status still starts with "Importando". It returns the last status, which can still
	 * be "Importando" if the import does not finish in time.
	 */
	private String importar(byte[] archivo) throws Exception {
		llamar("general.importarDbf", archivo);
		String estado = "Importando";
		for (int i = 0; i < 100 && estado.startsWith("Importando"); i++, Thread.sleep(100))
			estado = llamar("general.getEstadoImportacion");
		return estado;
	}

	@Test
	public void estadoCierreZYActualizacion() throws Exception {
		igual("r.strComercio=Comercio (15)", "general.getEstadoAplicacion");
		igual("r=true", "general.puedeVender");
		guardar("PUEDE_COBRAR", "false");
		igual("r=false", "general.puedeCobrar");
		guardar("PUEDE_COBRAR", "true");
		guardar("COMERCIO_CON_IMPRESORA_FISCAL", "true");
		llamar("general.realizarCierreZ");
		guardar("COMERCIO_CON_IMPRESORA_FISCAL", "false");
		// trim removes the newline written after each printed line, so the last print is expected
		// to be the Z closing.
		assertTrue(new String(Files.readAllBytes(Paths.get("target/fiscal.txt"))).trim().endsWith("CIERRE Z"));
		Cliente cliente = vender("70100300", -40).getClientexComercio().getCliente();
		// The saved mora of 0 is expected to be recomputed back to 40 days by the mass update,
		// from the credit that was due 40 days ago.
		cliente.setCntDiasMora((short) 0);
		llamar("clientes.guardar", cliente);
		igual("r=true", "general.liberarCaches");
		igual("r=true", "general.forzarActualizacionMasiva");
		igual("r.cntDiasMora=40", "clientes.obtener", cliente.getCodCliente());
		llamar("parametros.borrar", "NRO_COMERCIO");
		igual("r=false", "general.puedeVender");
	}
}
