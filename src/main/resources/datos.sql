MERGE INTO Vendedor (strUsuario, strClave) KEY (strUsuario) VALUES ('admin', 'admin123');

MERGE INTO Parametro (codParametro, strValor) KEY (codParametro) VALUES
('NOMBRE_COMERCIO', 'Comercio'),
('FECHA_DE_VUELTA', '01/01/2027'),
('VENTA_EN_EFECTIVO', 'false'),
('PRESENTA_EN_COMERCIO_POR_IMPORTACION', 'false'),
('AUTORIZACION_AUTOMATICA', 'false'),
('NOMBRE_EMPRESA', 'Creditos'),
('TELEFONO_EMPRESA', '0800-000-0000'),
('CON_PAGO_UNICO', 'true'),
('PORCENTAJE_MINIMO_ADELANTO_REFI', '10'),
('CONSULTA_PAGINAS', 'true'),
('PIDE_REMITO_DE_ENTREGA', 'false'),
('COMERCIO_CON_IMPRESORA_FISCAL', 'false'),
('COMERCIO_CON_LECTOR_HUELLA_DIGITAL', 'true'),
('VALIDACION_BIOMETRICA_OBLIGATORIA_EN_RENOVACIONES', 'false'),
('IMPORTE_VENTA_MAXIMO_SIN_AUTORIZAR', '5000'),
('IMPRIME_DIRECTAMENTE_A_IMPRESORA_PREDETERMINADA', 'false'),
('REALIZA_CONSULTA_REMOTA_AUTOMATICA', 'false'),
('COMERCIO_CON_FIRMA_DIGITAL', 'false'),
('PUEDE_PEDIR_CBU', 'false'),
('MUESTRA_AVAL_EN_PAGARE', 'true'),
('TASA_PUNITORIO_DIARIO', '0.5'),
('CUPO_MAXIMO', '20000'),
('PUEDE_VENDER', 'true'),
('PUEDE_COBRAR', 'true'),
('PLAZOS_PRIMER_VENCIMIENTO', '30,45,60');

MERGE INTO EstadoDeProceso (codEstadoDeProceso, strDescripcion) KEY (codEstadoDeProceso) VALUES
(1, 'Pendiente'), (2, 'Presentado'), (3, 'Aprobado'), (4, 'Rechazado');

MERGE INTO MotivoBaja (codMotivoBaja, strDescripcion) KEY (codMotivoBaja) VALUES
(1, 'Error de carga'), (2, 'Devolucion de mercaderia'), (3, 'Otro');

MERGE INTO Plan (codPlan, strDescripcion, cntCuotas, valTasa, codTipoCliente, codModalidadVenta, flgRefinanciacion, cntDiasEntreVencimientos) KEY (codPlan) VALUES
(1, '3 cuotas', 3, 15, 1, 1, false, 30),
(2, '6 cuotas', 6, 30, 1, 1, false, 30),
(3, '12 cuotas', 12, 60, 1, 1, false, 30),
(4, '10 cuotas quincenales', 10, 35, 1, 2, false, 15),
(5, 'Refinanciacion 6 cuotas', 6, 25, 1, 1, true, 30),
(6, 'Refinanciacion 12 cuotas', 12, 50, 1, 1, true, 30);

MERGE INTO Pagina (codPagina, strDescripcion, strUrl, flgActiva) KEY (codPagina) VALUES
(1, 'Constancia de CUIL', 'https://constancias.example/cuil?cuil={cuil}', true),
(2, 'Padron de deudores', 'https://padron.example/consulta?documento={documento}&cuil={cuil}', true),
(3, 'Pagina dada de baja', 'https://baja.example/{cuil}', false);
